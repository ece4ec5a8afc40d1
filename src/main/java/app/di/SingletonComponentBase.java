/*
 * Base of the application-wide Hilt component. Code can hold it as an AppInjector, and inject
 * forwards to the generated injectHyfeLabelingApp. It also exposes the entry point that builds
 * activity-retained components.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import com.dradavia.labeling.core.HyfeLabelingApp;

public abstract class SingletonComponentBase implements AppInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

    /** The component's own name for AppInjector.inject. */
    public abstract void injectHyfeLabelingApp(HyfeLabelingApp hyfeLabelingApp);

    @Override
    public void inject(HyfeLabelingApp hyfeLabelingApp) {
        injectHyfeLabelingApp(hyfeLabelingApp);
    }
}
