/*
 * Wraps a binder as a function from a Fragment to that fragment's FragmentQuizesBinding, which the
 * binder produces.
 */
package com.dradavia.labeling.presentation.quizes;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentQuizesBinding;

import k.a.a.c;

import o.t.b.l_2;
import o.t.c.i_2;
import o.t.c.j_2;

public final class QuizBindingFactory extends i_2 implements l_2<Fragment, FragmentQuizesBinding> {
    @Override
    public FragmentQuizesBinding k(Fragment fragment) {
        j_2.e(fragment, "p1");
        // The constructor's descriptor gives bind a ViewBinding return type, so the result is
        // narrowed here to the quiz screen's binding.
        return (FragmentQuizesBinding) ((c) this.p).a(fragment);
    }

    public QuizBindingFactory(c binder) {
        super(1, binder, c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }
}
