/*
 * Hooks a welcome screen fragment into Hilt. Attaching creates a context wrapper and injects
 * through a lazily built component cast to WelcomeFragmentInjector, with the injected flag
 * limiting this to one pass. Later calls to getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return versions bound to this fragment's component.
 */
package app.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.presentation.base.BaseViewModel;
import app.presentation.base.ViewModelFragment;

import com.dradavia.labeling.presentation.welcome.WelcomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for fragments of type {@link WelcomeFragment}.
 *
 * <p>Injects the fragment through its {@link WelcomeFragmentInjector} component once it is attached.
 */
public abstract class WelcomeFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends ViewModelFragment<VB, VM> implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // On a repeat attach, the existing wrapper must belong to the same activity, otherwise this
    // throws rather than keep a stale context.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context contextBase = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(contextBase, this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The second null check under the lock keeps two racing threads from each creating a manager;
    // volatile makes the published one visible to both.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory stays underneath, so view models that need injection and those that
    // don't can both be created.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Setting the flag before the call makes repeated attaches skip injection; the cast requires
      // the concrete subclass to be a WelcomeFragment.
      injected = true;
      WelcomeFragmentInjector fragmentInjector = (WelcomeFragmentInjector) generatedComponent();
      fragmentInjector.inject((WelcomeFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Only when both the host context and the wrapper are absent is null returned; otherwise the
    // wrapper is ensured and handed back.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
