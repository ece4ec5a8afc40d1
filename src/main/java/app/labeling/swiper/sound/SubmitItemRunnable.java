/*
 * Runnable that captures a CustomMainPanel and a value, then passes that value to the panel's
 * submitItem when run, so submission can be posted.
 */
package app.labeling.swiper.sound;

import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

public final class SubmitItemRunnable implements Runnable {
    public final CustomMainPanel panel;
    public final e.h.a.a.b model;

    public SubmitItemRunnable(CustomMainPanel customMainPanel, e.h.a.a.b bVar) {
        this.panel = customMainPanel;
        this.model = bVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.panel.submitItem(this.model);
    }
}
