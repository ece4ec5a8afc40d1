package app.labeling.swiper.sound;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Subclasses must be CustomMainPanel: inject() casts this, so any other subclass throws
 * ClassCastException while being constructed.
 */
public abstract class InjectableFrameLayout extends FrameLayout implements l.a.b.b {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override // l.a.b.b
    public final Object k() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.k();
    }

    public InjectableFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs before the subclass's field initializers, so an initializer on an
        // injected field would overwrite the injected value.
        inject();
    }

    public InjectableFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inject();
    }

    public void inject() {
        // The flag ensures injection happens only once, even if inject() is called again.
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((PanelInjector) this.componentManager.k()).inject((CustomMainPanel) this);
        }
    }
}
