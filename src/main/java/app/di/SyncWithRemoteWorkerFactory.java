/*
 * Builds SyncWithRemoteWorker instances for WorkManager via Hilt's assisted worker factory,
 * combining WorkManager's context and parameters with the session and item repositories from the
 * held AppComponent.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

import com.dradavia.labeling.data.workers.SyncWithRemoteWorker;

public class SyncWithRemoteWorkerFactory implements WorkerAssistedFactory {
    public final AppComponent component;

    public SyncWithRemoteWorkerFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // WorkerAssistedFactory
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent appComponent = this.component.appComponent;
        // Session repository goes first, matching the worker constructor's order.
        return new SyncWithRemoteWorker(context, workerParameters, appComponent.sessionRepository(), appComponent.sessionItemRepository());
    }
}
