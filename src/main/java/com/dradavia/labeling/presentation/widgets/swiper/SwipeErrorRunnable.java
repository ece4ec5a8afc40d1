package com.dradavia.labeling.presentation.widgets.swiper;

import com.hyfe.android.cardstackview.Direction;

/**
 * Brings a wrongly swiped card back from the side it left to.
 */
public final class SwipeErrorRunnable implements Runnable {
    public final CustomMainPanel panel;
    public final Direction direction;

    public SwipeErrorRunnable(CustomMainPanel customMainPanel, Direction direction) {
        this.panel = customMainPanel;
        this.direction = direction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.panel.rewind(this.direction);
    }
}
