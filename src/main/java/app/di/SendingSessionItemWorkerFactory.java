/*
 * Builds SendingSessionItemWorker instances for WorkManager via Hilt's assisted worker factory;
 * each create call yields a new worker with WorkManager's context and parameters and the item
 * repository from the held AppComponent.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

import com.dradavia.labeling.data.workers.SendingSessionItemWorker;

public class SendingSessionItemWorkerFactory implements WorkerAssistedFactory {
    public final AppComponent component;

    public SendingSessionItemWorkerFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // WorkerAssistedFactory
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        return new SendingSessionItemWorker(context, workerParameters, this.component.appComponent.sessionItemRepository());
    }
}
