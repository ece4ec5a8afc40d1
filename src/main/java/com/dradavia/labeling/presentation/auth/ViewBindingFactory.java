/*
 * Adapts a binder object into a one-argument function from a fragment to its authorization-screen
 * binding. k() passes the fragment to the binder's a method and casts what comes back.
 */
package com.dradavia.labeling.presentation.auth;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentAuthorizationBinding;

import k.a.a.c;

import o.t.b.l_2;
import o.t.c.i_2;
import o.t.c.j_2;

/**
 * Function of one argument that binds {@link FragmentAuthorizationBinding} to a fragment
 * through the given binder.
 **/
public final class ViewBindingFactory extends i_2 implements l_2<Fragment,
        FragmentAuthorizationBinding> {

    public ViewBindingFactory(c binder) {
        super(1, binder, c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public final FragmentAuthorizationBinding k(Fragment fragment) {
        j_2.e(fragment, "p1");
        // The cast throws ClassCastException if the binder returns a binding of any other type, so
        // the binder must be one built for the authorization layout.
        return (FragmentAuthorizationBinding) ((c) this.p).a(fragment);
    }
}
