/*
 * Base of the view-level Hilt component. As a PanelInjector, its inject forwards to the generated
 * injectCustomMainPanel, so a CustomMainPanel can be injected through that interface.
 */
package app.di;

import app.labeling.swiper.sound.PanelInjector;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewComponent;
import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

public abstract class ViewComponentBase implements ViewComponent, PanelInjector, GeneratedComponent {

    /** The component's own name for PanelInjector.inject. */
    public abstract void injectCustomMainPanel(CustomMainPanel customMainPanel);

    @Override
    public void inject(CustomMainPanel customMainPanel) {
        injectCustomMainPanel(customMainPanel);
    }
}
