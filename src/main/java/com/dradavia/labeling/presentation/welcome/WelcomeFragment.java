/*
 * Shows the welcome screen and routes onward by sign-in state. When the view is created, it runs
 * checkAuthStatus through the view model and posts the Boolean result to mutableSignedIn.
 * observeViewModel watches signedIn and goes to the dashboard when the value is true, or to
 * authorization when it is false. The view model is scoped to the parent fragment when there is
 * one, and the binding is inflated through a delegate keyed by the stored property reference.
 */
package com.dradavia.labeling.presentation.welcome;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.dradavia.labeling.R;
import com.dradavia.labeling.databinding.FragmentWelcomeBinding;
import app.presentation.base.BaseViewModel;
import app.presentation.base.InflateViewBindingProperty;
import app.welcome.CheckAuthStatusCoroutineKt;
import app.welcome.WelcomeFragmentBase;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WelcomeFragment extends WelcomeFragmentBase {
    /**
     * Holds the binding property reference that getBinding passes as the delegate key.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Lazily resolves WelcomeViewModel from the parent fragment's store, or from this fragment's
     * store when there is no parent, using the default factory.
     */
    public final Lazy viewModelDelegate;
    public final ViewBindingProperty bindingDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(WelcomeFragment.class, "binding",
                "getBinding()Lcom/dradavia/labeling/databinding/FragmentWelcomeBinding;", 0);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public WelcomeFragment() {
        // Supplies the parent fragment, or this fragment when there is none, as the view model owner.
        final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
            OwnerProvider() {
                super(0);
            }

            @Override
            public ViewModelStoreOwner invoke() {
                Fragment fragment = WelcomeFragment.this;
                Fragment parent = fragment.getParentFragment();
                return parent != null ? parent : fragment;
            }
        }
        OwnerProvider ownerProvider = new OwnerProvider();
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WelcomeViewModel.class), () -> ownerProvider.invoke().getViewModelStore(), this::getDefaultViewModelCreationExtras, null);
        bindingDelegate = new InflateViewBindingProperty<>(FragmentWelcomeBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WelcomeViewModel viewModel = getViewModel();
        // postValue may be called from any thread and delivers the value on the main thread, where
        // the signedIn observer runs.
        viewModel.<Boolean>launch(continuation -> CheckAuthStatusCoroutineKt.checkAuthStatus(viewModel, continuation), (authenticated, continuation) -> { viewModel.mutableSignedIn.postValue(authenticated); return Unit.INSTANCE; });
    }

    @Override
    public ViewBinding getBinding() {
        // Declared as ViewBinding but always cast to FragmentWelcomeBinding, and read through the
        // delegate with delegatedProperties[0].
        return (FragmentWelcomeBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public WelcomeViewModel getViewModel() {
        return (WelcomeViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // signedIn is plain MutableLiveData and keeps its last value, so an observer registered
        // for a later view of this fragment receives that value again and navigates again.
        getViewModel().signedIn.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                Boolean it = (Boolean) t;
                // True leads to the dashboard action and false to the authorization action.
                ActionOnlyNavDirections directions = it.booleanValue() ? new ActionOnlyNavDirections(R.id.action_welcomeScreen_to_dashboardScreen) : new ActionOnlyNavDirections(R.id.action_welcomeScreen_to_authorizationScreen);
                NavController findNavController = NavHostFragment.findNavController(WelcomeFragment.this);
                findNavController.navigate(directions);
            }
        });
    }
}
