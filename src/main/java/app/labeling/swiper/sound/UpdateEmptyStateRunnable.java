/*
 * Runnable that refreshes a CustomMainPanel after its item list changes, choosing between
 * resetting the card stack and notifying the adapter from the captured list alone.
 */
package app.labeling.swiper.sound;

import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

import java.util.List;

public final class UpdateEmptyStateRunnable implements Runnable {
    public final CustomMainPanel panel;
    public final List items;

    public UpdateEmptyStateRunnable(CustomMainPanel customMainPanel, List list) {
        this.panel = customMainPanel;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With items present the card stack is refreshed, otherwise the adapter is notified.
        if (this.items != null && !this.items.isEmpty()) {
            this.panel.binding.cardStackView.reset();
        } else {
            this.panel.adapter.notifyDataSetChanged();
        }
    }
}
