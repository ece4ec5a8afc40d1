/*
 * Adapts a c instance into a one-argument Kotlin function from a Fragment to its
 * FragmentWelcomeBinding, and records the reference name bind and its JVM signature for Kotlin
 * reflection.
 */
package com.dradavia.labeling.presentation.welcome;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentWelcomeBinding;

import k.a.a.c;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WelcomeBindingFunction extends FunctionReferenceImpl implements Function1<Fragment, FragmentWelcomeBinding> {
    @Override
    public FragmentWelcomeBinding invoke(Fragment fragment) {
        // Passes the fragment to the receiver's a method and casts the result, so a result of
        // another binding type throws ClassCastException.
        return (FragmentWelcomeBinding) ((c) receiver).a(fragment);
    }

    public WelcomeBindingFunction(c viewBindingBinder) {
        // Hands the function-reference base an arity of 1, the c instance as bound receiver, and
        // flag 0.
        super(1, viewBindingBinder, c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }
}
