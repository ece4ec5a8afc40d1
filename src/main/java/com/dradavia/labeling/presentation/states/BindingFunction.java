/*
 * Turns a c instance into a one-argument function from Fragment to FragmentStateBinding; the
 * superclass receives the instance with the name and signature of bind, and k casts field p back
 * to c and calls its a.
 */
package com.dradavia.labeling.presentation.states;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentStateBinding;

import k.a.a.c;

import o.t.b.l_2;
import o.t.c.i_2;
import o.t.c.j_2;

public final class BindingFunction extends i_2 implements l_2<Fragment, FragmentStateBinding> {

    public BindingFunction(c binder) {
        super(1, binder, c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    // Delegates to the bound binder's bind
    @Override
    public Object k(Object p1) {
        // A non-Fragment argument makes this cast throw ClassCastException.
        Fragment fragment = (Fragment) p1;
        j_2.e(fragment, "p1");
        return ((c) p).a(fragment);
    }

}
