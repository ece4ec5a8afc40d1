package app.labeling.swiper.sound;

import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

/**
 * InjectableFrameLayout casts its component to this; ViewComponentBase implements it.
 */
public interface PanelInjector {
    void inject(CustomMainPanel customMainPanel);
}
