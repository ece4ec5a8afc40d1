/*
 * Keeps the dashboard title in step with the pager by setting it to the selected tab's text
 * resource; scroll progress is ignored.
 */
package dashboard.coroutines;

import androidx.viewpager2.widget.ViewPager2;

import com.dradavia.labeling.presentation.dashboard.DashboardFragment;

public final class DashboardPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final DashboardFragment fragment;
    public final DashboardPagerAdapter adapter;

    @Override
    public void onPageSelected(int position) {
        // The position indexes the adapter's list directly, so position 2 shows the third item's
        // textRes; the binding is fetched through createBinding on each selection.
        fragment.createBinding().title.setText(adapter.fragments.get(position).textRes);
    }

    public DashboardPageChangeListener(DashboardFragment fragment, DashboardPagerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
}
