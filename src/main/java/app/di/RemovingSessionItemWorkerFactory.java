/*
 * Builds RemovingSessionItemWorker instances for WorkManager via Hilt's assisted worker factory,
 * filling the constructor from the held AppComponent: both repositories plus the file storage and
 * sessions path read through get().
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

import com.dradavia.labeling.data.workers.RemovingSessionItemWorker;

public class RemovingSessionItemWorkerFactory implements WorkerAssistedFactory {
    public final AppComponent component;

    public RemovingSessionItemWorkerFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // WorkerAssistedFactory
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent appComponent = this.component.appComponent;
        // Argument order matters: session repository before item repository, the reverse of the
        // download factory.
        return new RemovingSessionItemWorker(context, workerParameters, appComponent.sessionRepository(), appComponent.sessionItemRepository(), appComponent.sessionFileStorage.get(), appComponent.sessionsPath.get());
    }
}
