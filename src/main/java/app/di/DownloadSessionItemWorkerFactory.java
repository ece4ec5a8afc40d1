package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dradavia.labeling.data.workers.DownloadSessionItemWorker;

public class DownloadSessionItemWorkerFactory implements j.n.a.b {
    public final AppComponent component;

    public DownloadSessionItemWorkerFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // j.n.a.b
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        // Repositories come from the component's appComponent field; Context and WorkerParameters
        // are passed on unchanged.
        AppComponent appComponent = this.component.appComponent;
        return new DownloadSessionItemWorker(context, workerParameters, appComponent.remoteRepository(), appComponent.localRepository());
    }
}
