/*
 * FrameLayout base that injects its CustomMainPanel subclass from the view-scoped Hilt component
 * as soon as it is constructed. Both constructors call inject, which creates the
 * ViewComponentManager if needed, marks the view injected and casts the generated component to
 * PanelInjector. generatedComponent lazily creates the same manager for Hilt's own lookups, so
 * whichever runs first builds it and the other reuses it.
 */
package app.labeling.swiper.sound;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFrameLayout extends FrameLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    /**
     * Set before the component is fetched, so repeated inject calls do nothing.
     */
    public boolean injected;

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public InjectableFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public InjectableFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inject();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((PanelInjector) this.componentManager.generatedComponent()).inject((CustomMainPanel) this);
        }
    }
}
