/*
 * Contract the Hilt component is cast to so it can inject SessionFragment.
 */
package app.session.async;

import com.dradavia.labeling.presentation.session.SessionFragment;

public interface SessionFragmentInjector {
   void injectFragment(SessionFragment fragment);
}
