package app.di;

import app.labeling.swiper.sound.PanelInjector;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Supplies PanelInjector, the type InjectableFrameLayout casts to; it has no members.
 */
public abstract class AbstractPanelBase implements PanelInjector, GeneratedComponent {
}
