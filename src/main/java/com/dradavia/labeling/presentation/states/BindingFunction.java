package com.dradavia.labeling.presentation.states;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentStateBinding;

import k.a.a.c;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingFunction extends FunctionReferenceImpl implements Function1<Fragment, FragmentStateBinding> {

    public BindingFunction(c binder) {
        // The name and signature strings describe the bind(Fragment) call that k forwards to.
        super(1, binder, c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    // Delegates to the bound binder's bind
    @Override
    public Object k(Object p1) {
        // A non-Fragment argument fails this cast with ClassCastException.
        Fragment fragment = (Fragment) p1;
        Intrinsics.checkNotNullParameter(fragment, "p1");
        return ((c) p).a(fragment);
    }

}
