package com.dradavia.labeling.presentation.quizes;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentQuizesBinding;

import k.a.a.c;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes the binder's bind call as a function of the fragment and casts the result to
 * FragmentQuizesBinding.
 */
public final class QuizBindingFactory extends FunctionReferenceImpl implements Function1<Fragment, FragmentQuizesBinding> {
    @Override
    public FragmentQuizesBinding k(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "p1");
        // The fragment argument is checked before binding. The cast relies on the binder having
        // been built for FragmentQuizesBinding.
        return (FragmentQuizesBinding) ((c) this.p).a(fragment);
    }

    public QuizBindingFactory(c binder) {
        super(1, binder, c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }
}
