/*
 * Builds a fragment whose view comes from a FragmentAccountBinding created through a delegate
 * property, and whose AccountViewModel is created lazily. When the fragment is nested, the view
 * model lives in the parent fragment's store, so siblings asking for the same class share one
 * instance; otherwise it lives in this fragment's own store. createBinding reads the delegate
 * using the static property metadata, and getViewModel forces the lazy on first use.
 */
package com.dradavia.labeling.presentation.dashboard.account;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.dradavia.labeling.databinding.FragmentAccountBinding;
import com.dradavia.labeling.presentation.dashboard.account.AccountViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.presentation.base.InflateViewBindingProperty;

public final class AccountFragment extends HiltAccountBaseFragment<FragmentAccountBinding, AccountViewModel> {
    /**
     * Holds the KProperty for binding, built once in the static block and passed to the delegate
     * on every read.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    public final Lazy viewModel;
    public final ViewBindingProperty binding;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(AccountFragment.class, "binding",
                "getBinding()Lcom/dradavia/labeling/databinding/FragmentAccountBinding;", 0);
        properties[0] = Reflection.property1(bindingProperty);
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    @Override
    public FragmentAccountBinding createBinding() {
        return (FragmentAccountBinding) binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public AccountViewModel getViewModel() {
        return (AccountViewModel) viewModel.getValue();
    }

    public AccountFragment() {
        // The view model is scoped to the parent fragment when there is one
        final class OwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
            @Override
            public ViewModelStoreOwner invoke() {
                Fragment fragment = AccountFragment.this;
                Fragment parent = fragment.getParentFragment();
                // Evaluated only when the view model is first read, not at construction, because
                // getParentFragment is still null before the fragment is added.
                return parent != null ? parent : fragment;
            }

            OwnerProducer() {
                super(0);
            }
        }
        OwnerProducer ownerProducer = new OwnerProducer();
        // A null factory producer makes the lazy use getDefaultViewModelProviderFactory, which the
        // Hilt base class supplies; creation extras come from this fragment even when the store is
        // the parent's.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountViewModel.class),
                () -> ownerProducer.invoke().getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        binding = new InflateViewBindingProperty<>(FragmentAccountBinding::inflate);
    }

    @Override
    public void onStarted() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
