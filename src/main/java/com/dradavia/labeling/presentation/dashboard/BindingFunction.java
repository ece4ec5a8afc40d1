package com.dradavia.labeling.presentation.dashboard;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentDashboardBinding;

import k.a.a.c;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the view binding binder as a one-argument function from a fragment to its
 * FragmentDashboardBinding, the form the binding delegate takes.
 */
public final class BindingFunction extends FunctionReferenceImpl implements Function1<Fragment, FragmentDashboardBinding> {
    @Override
    public Object k(Object obj) {
        Fragment p1 = (Fragment)obj;
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((c) p).a(p1);
    }

    public BindingFunction(c viewBindingBinder) {
        super(1, viewBindingBinder, c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }
}
