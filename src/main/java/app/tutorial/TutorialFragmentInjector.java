package app.tutorial;

import com.dradavia.labeling.presentation.tutorial.TutorialFragment;

/**
 * Injects the dependencies of a {@link TutorialFragment}.
 */
public interface TutorialFragmentInjector {

    /**
     * Called by TutorialFragmentBase.inject at most once per fragment instance.
     */
    void inject(TutorialFragment fragment);
}
