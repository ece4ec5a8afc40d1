package app.di;

import app.labeling.swiper.sound.PanelInjector;

/**
 * Supplies PanelInjector, the type InjectableFrameLayout casts to; it has no members.
 */
public abstract class AbstractPanelBase implements PanelInjector, l.a.b.a {
}
