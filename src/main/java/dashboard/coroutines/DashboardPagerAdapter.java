/*
 * Feeds a ViewPager2 from a fixed list of TabItem entries. The page count is the list size, and
 * each position returns the fragment already stored at that index.
 */
package dashboard.coroutines;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class DashboardPagerAdapter extends FragmentStateAdapter {
    public final List<TabItem> fragments;

    public DashboardPagerAdapter(Fragment fragment, List<TabItem> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position).fragment;
    }
}
