// Stand-in for androidx.hilt:hilt-work (not served here): a WorkManager WorkerFactory that creates each
// worker through the assisted factory that the app's component maps to the worker's class name.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
    private final Map<String, ? extends Provider<?>> workerFactories;

    public HiltWorkerFactory(Map<String, ? extends Provider<?>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<?> factory = workerFactories.get(workerClassName);
        // Not one of the app's workers: WorkManager's default factory creates it.
        return factory == null ? null : ((WorkerAssistedFactory<?>) factory.get()).create(appContext, workerParameters);
    }
}
