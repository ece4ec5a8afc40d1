/*
 * Wraps a binder as a function from a Fragment to that fragment's FragmentSessionBinding, which
 * the binder produces.
 */
package com.dradavia.labeling.presentation.session;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentSessionBinding;

import k.a.a.c;

import o.t.b.l_2;
import o.t.c.i_2;
import o.t.c.j_2;

public final class SessionBindingFactory extends i_2 implements l_2<Fragment, FragmentSessionBinding> {
    @Override
    public FragmentSessionBinding k(Fragment fragment) {
        j_2.e(fragment, "p1");
        // The constructor's descriptor gives bind a ViewBinding return type, so the result is
        // narrowed here to the session screen's binding.
        return (FragmentSessionBinding) ((c) this.p).a(fragment);
    }

    public SessionBindingFactory(c binder) {
        super(1, binder, c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }
}
