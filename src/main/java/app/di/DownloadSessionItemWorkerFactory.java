/*
 * Builds DownloadSessionItemWorker instances for WorkManager through Hilt's assisted worker
 * factory, pairing the context and parameters WorkManager supplies with repositories taken from
 * the held AppComponent.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

import com.dradavia.labeling.data.workers.DownloadSessionItemWorker;

public class DownloadSessionItemWorkerFactory implements WorkerAssistedFactory {
    public final AppComponent component;

    public DownloadSessionItemWorkerFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // WorkerAssistedFactory
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent appComponent = this.component.appComponent;
        // Each call builds a new worker; the item repository precedes the session repository, as
        // the worker constructor orders them.
        return new DownloadSessionItemWorker(context, workerParameters, appComponent.sessionItemRepository(), appComponent.sessionRepository());
    }
}
