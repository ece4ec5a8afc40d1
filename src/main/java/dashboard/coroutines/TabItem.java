/*
 * Holds one dashboard tab: its fragment plus its text and icon resource ids, with value equality
 * over all three fields.
 */
package dashboard.coroutines;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class TabItem {
    public final Fragment fragment;
    public final int textRes;
    public final int iconRes;

    public TabItem(Fragment fragment, int textRes, int iconRes) {
        this.fragment = fragment;
        this.textRes = textRes;
        this.iconRes = iconRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TabItem) {
                TabItem item = (TabItem) other;
                // Fragments compare through Objects.equals, so two items with null fragments and
                // the same ids are equal.
                if (Objects.equals(fragment, item.fragment) && textRes == item.textRes && iconRes == item.iconRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Fragment fragment = this.fragment;
        // A null fragment hashes as 0; for a null fragment, text 2 and icon 3 the result is
        // (0*31+2)*31+3 = 65.
        return ((fragment != null ? fragment.hashCode() : 0) * 31 + textRes) * 31 + iconRes;
    }

    @Override
    public String toString() {
        return "TabFragment(fragment=" + fragment + ", text=" + textRes + ", icon=" + iconRes + ")";
    }
}
