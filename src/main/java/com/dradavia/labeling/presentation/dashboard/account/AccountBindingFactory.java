/*
 * Wraps the given binder as a bound one-argument Kotlin function reference from a fragment to a
 * FragmentAccountBinding; the super call records it under the name bind with that signature.
 */
package com.dradavia.labeling.presentation.dashboard.account;

import androidx.fragment.app.Fragment;

import com.dradavia.labeling.databinding.FragmentAccountBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AccountBindingFactory extends FunctionReferenceImpl implements Function1<Fragment, FragmentAccountBinding> {
    @Override
    public FragmentAccountBinding invoke(Fragment fragment) {
        // Calls a on the bound receiver and casts its result; any other binding type fails here
        // with ClassCastException.
        return (FragmentAccountBinding) ((k.a.a.c) receiver).a(fragment);
    }

    public AccountBindingFactory(k.a.a.c binder) {
        super(1, binder, k.a.a.c.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
                0);
    }
}
