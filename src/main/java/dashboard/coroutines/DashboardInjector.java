/*
 * Declares the member-injection entry point for a DashboardFragment.
 */
package dashboard.coroutines;

import com.dradavia.labeling.presentation.dashboard.DashboardFragment;

public interface DashboardInjector {
    void inject(DashboardFragment fragment);
}
