/*
 * Labels each tab for a TabLayoutMediator with the text and icon resources of the TabItem at the
 * same position in the adapter's list, so tabs and pages stay aligned.
 */
package dashboard.coroutines;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final DashboardPagerAdapter adapter;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int textRes = adapter.fragments.get(position).textRes;
        tab.setText(textRes);
        int iconRes = adapter.fragments.get(position).iconRes;
        tab.setIcon(iconRes);
    }

    public TabConfigurator(DashboardPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
