package app.ui.sessionlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.presentation.base.BaseViewModel;
import app.presentation.base.ViewModelFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import j.q.i0;

/**
 * Hilt base for SessionListFragment. It wraps the host context so that injection can reach
 * fragment-level bindings. Both attach paths lead to a single injection.
 */
public abstract class HiltSessionFragment<VB extends j.b0.a, VM extends BaseViewModel> extends ViewModelFragment<VB, VM> implements l.a.b.b  {
    public ContextWrapper componentContext;

    public volatile l.a.a.c.d.f componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void c0(Activity activity)
    {
        Q = true;
        // The condition holds on the first attach, when no wrapper exists yet. On a later attach,
        // b must map the existing wrapper to this same activity.
        l.a.a.c.a.o(
                componentContext == null || l.a.a.c.d.f.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained.");
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public Context y()
    {
        // Returns null only when there is neither a host context nor an earlier wrapper. Otherwise
        // callers get the wrapper instead of the raw context.
        if (super.y() == null && componentContext == null)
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
        // The wrapper is built once and then kept, so it stays tied to the first context seen.
        if (componentContext == null)
        {
            Context context = super.y();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    @Override
    public final Object k()
    {
        // Double-checked creation. The volatile field lets the unlocked read skip the lock once
        // the field is set. The second check under the lock stops two threads from building two
        // instances.
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = new l.a.a.c.d.f(this);
                }
            }
        }
        return componentManager.k();
    }


    @Override
    public LayoutInflater n0(Bundle savedInstanceState)
    {
        LayoutInflater inflater = I();
        // Views inflated from this inflater get a context wrapped with this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public i0.b E()
    {
        return l.a.a.c.a.z(this, super.E());
    }

    @Override
    public void d0(Context context)
    {
        super.d0(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    public void injectIfNeeded()
    {
        // The flag is set before the call, so re-entry during inject does not inject twice. Any
        // subclass other than SessionListFragment fails the cast.
        if (!injected)
        {
            injected = true;
            ((FragmentInjector) k()).inject((SessionListFragment) this);
        }
    }
}
