/*
 * Acts as a one-argument function from Fragment to FragmentDashboardBinding: k casts its argument
 * to Fragment, checks it with j_2.e, and returns what a gives for it on the inherited p cast to c.
 */
package com.dradavia.labeling.presentation.dashboard;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentDashboardBinding;

import k.a.a.c;

import o.t.b.l_2;
import o.t.c.i_2;
import o.t.c.j_2;

public final class BindingFunction extends i_2 implements l_2<Fragment, FragmentDashboardBinding> {
    @Override
    public Object k(Object obj) {
        Fragment p1 = (Fragment)obj;
        j_2.e(p1, "p1");
        return ((c) p).a(p1);
    }

    public BindingFunction(c viewBindingBinder) {
        super(1, viewBindingBinder, c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }
}
