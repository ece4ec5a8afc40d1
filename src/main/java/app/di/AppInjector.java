package app.di;

import com.dradavia.labeling.core.HyfeLabelingApp;

/**
 * HiltApplicationBase casts its component to this; SingletonComponentBase implements it.
 */
public interface AppInjector {
    void inject(HyfeLabelingApp hyfeLabelingApp);
}
