package app.state;

import com.dradavia.labeling.presentation.states.StateFragment;

/**
 * Injects the dependencies of a {@link StateFragment}.
 */
public interface StateFragmentInjector {

    /**
     * Called by StateFragmentBase.inject at most once per fragment instance.
     */
    void inject(StateFragment fragment);
}
