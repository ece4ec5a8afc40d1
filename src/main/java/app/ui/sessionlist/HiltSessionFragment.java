/*
 * Base fragment that connects SessionListFragment to Hilt injection. Both onAttach overloads wrap
 * the fragment's context in a Hilt context wrapper and then inject the fragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views inflated from them can reach the
 * fragment's component, and the default view-model factory is routed through Hilt. The component
 * manager is built lazily under componentLock, and the injected flag limits injection to a single
 * call even when both onAttach overloads run.
 */
package app.ui.sessionlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.presentation.base.BaseViewModel;
import app.presentation.base.ViewModelFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltSessionFragment<VB extends ViewBinding, VM extends BaseViewModel> extends ViewModelFragment<VB, VM> implements GeneratedComponentManager<Object>  {
    public ContextWrapper componentContext;

    /**
     * Volatile so a thread that skips the lock in generatedComponent still sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before inject runs, so a second onAttach call, or a re-entrant call during injection,
     * does nothing.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The condition holds on the first attach, when no wrapper exists yet. On a later attach,
        // findActivity must map the existing wrapper to this same activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained.");
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public Context getContext()
    {
        // Null only while the fragment is unattached and no wrapper exists yet; once a wrapper is
        // made, it is returned even after detach.
        if (super.getContext() == null && componentContext == null)
        {
            return null;
        }
        else
        {
            ensureContextWrapper();
            return componentContext;
        }
    }

    public final void ensureContextWrapper()
    {
        if (componentContext == null)
        {
            Context context = super.getContext();
            // Built once from the host context and reused afterwards, so every caller of
            // getContext receives the same wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent()
    {
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                // Checked again inside the lock because another thread may have created the
                // manager between the first check and taking the lock.
                if (componentManager == null)
                {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is rebuilt on a wrapped context so views it inflates can reach this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt's factory takes view models it can inject and hands the rest to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    public void injectIfNeeded()
    {
        if (!injected)
        {
            // The cast fails with ClassCastException for any subclass other than
            // SessionListFragment, or if the component does not implement FragmentInjector.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((SessionListFragment) this);
        }
    }
}
