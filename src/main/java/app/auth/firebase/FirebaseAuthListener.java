/*
 * Resumes a suspended coroutine once a Firebase auth Task completes. If the task carries an
 * exception, the continuation resumes with a Kotlin failure wrapping it. Otherwise it resumes with
 * a Result.Success holding the task's isSuccessful() flag.
 */
package app.auth.firebase;

import com.google.firebase.auth.AuthResult;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

import app.result.Result;

public final class FirebaseAuthListener<TResult> implements OnCompleteListener<AuthResult> {
    public final CancellableContinuation continuation;

    public FirebaseAuthListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task<AuthResult> completeTask) {
        Exception exception = completeTask.getException();
        if (exception != null) {
            Continuation callback = this.continuation;
            callback.resumeWith(ResultKt.createFailure(exception));
            return;
        }
        this.continuation.resumeWith(new Result.Success<>(completeTask.isSuccessful()));
    }
}
