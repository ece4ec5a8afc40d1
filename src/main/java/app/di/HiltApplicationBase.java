package app.di;

import android.app.Application;

import com.dradavia.labeling.core.HyfeLabelingApp;

public abstract class HiltApplicationBase extends Application implements l.a.b.b {
    public final l.a.a.c.d.d componentManager = new l.a.a.c.d.d(new l.a.a.c.d.e_2() {});

    @Override // l.a.b.b
    public final Object k() {
        return this.componentManager.k();
    }

    @Override // android.app.Application
    public void onCreate() {
        ((AppInjector) this.componentManager.k()).inject((HyfeLabelingApp) this);
        super.onCreate();
    }
}
