/*
 * Hooks SessionFragment into Hilt. Each onAttach overload first wraps the host context through
 * FragmentComponentManager, then injects the fragment at most once through a component manager
 * built lazily under componentLock. getContext, the layout inflater and the default view-model
 * factory are each routed through Hilt, so what they produce is tied to this fragment's component.
 */
package app.session.async;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.presentation.base.BaseViewModel;
import app.presentation.base.ViewModelFragment;

import com.dradavia.labeling.presentation.session.SessionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * @see SessionFragment
 */
public abstract class SessionHiltFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends ViewModelFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Volatile lets the first, unlocked null test in generatedComponent see a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public android.content.ContextWrapper contextWrapper;
    /**
     * Flipped before the injector call, so any later attach skips injection, even if the first
     * call threw.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Only the first attach, or one from the same activity as the existing wrapper, passes; a
        // different activity fails the check with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // super.getContext is used because the overridden getContext calls back into
            // initContext and would recurse without end.
            Context originContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(originContext, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second test under the lock, so two threads that both saw null still create a
                // single manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped around this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @SuppressWarnings({"deprecation", "AndroidJdkLibsChecker"})
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((SessionFragmentInjector) generatedComponent()).injectFragment((SessionFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while no wrapper exists and the base context is null; once the wrapper
        // exists it is returned, even when the base context is null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
}
