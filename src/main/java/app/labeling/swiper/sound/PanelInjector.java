package app.labeling.swiper.sound;

import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

/**
 * InjectableFrameLayout casts its component to this; AbstractPanelBase implements it.
 */
public interface PanelInjector {
    void inject(CustomMainPanel customMainPanel);
}
