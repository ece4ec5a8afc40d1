package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dradavia.labeling.data.workers.RemovingSessionItemWorker;

public class RemovingSessionItemWorkerFactory implements j.n.a.b {
    public final AppComponent component;

    public RemovingSessionItemWorkerFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // j.n.a.b
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        AppComponent appComponent = this.component.appComponent;
        // Local comes before remote here, the reverse of the download worker, and storage and path
        // are read via get() on every creation.
        return new RemovingSessionItemWorker(context, workerParameters, appComponent.localRepository(), appComponent.remoteRepository(), appComponent.sessionFileStorage.get(), appComponent.sessionsPath.get());
    }
}
