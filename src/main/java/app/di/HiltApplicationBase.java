/*
 * Holds the application-wide Hilt component and uses it to inject the application itself: Hilt
 * reads the component through generatedComponent, and onCreate casts it to AppInjector for
 * injection.
 */
package app.di;

import android.app.Application;

import com.dradavia.labeling.core.HyfeLabelingApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    /**
     * The manager builds the component from this supplier on first request and reuses it
     * afterwards.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(HiltApplicationBase.this), null);
        }
    });

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        ((AppInjector) this.componentManager.generatedComponent()).inject((HyfeLabelingApp) this);
        // Called only after injection, so injected fields are set before base creation proceeds.
        super.onCreate();
    }
}
