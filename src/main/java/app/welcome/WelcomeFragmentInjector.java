package app.welcome;

import com.dradavia.labeling.presentation.welcome.WelcomeFragment;

/**
 * Injects the dependencies of a {@link WelcomeFragment}.
 */
public interface WelcomeFragmentInjector {

  /**
   * Called by WelcomeFragmentBase.inject at most once per fragment instance.
   */
  void inject(WelcomeFragment fragment);
}
