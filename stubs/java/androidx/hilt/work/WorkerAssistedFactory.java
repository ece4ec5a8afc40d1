// Stand-in for androidx.hilt:hilt-work (not served here): the worker factory contract that the app's
// generated worker factories implement. Only what the app calls.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters workerParameters);
}
