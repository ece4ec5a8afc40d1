package app.auth.firebase;

import com.google.firebase.auth.AuthResult;

import e.g.a.b.j.d;

import p.a.i_2;

import app.result.Result;

public final class FirebaseAuthListener<TResult> implements d<AuthResult> {
    public final i_2 continuation;

    public FirebaseAuthListener(i_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void a(e.g.a.b.j.i_2<AuthResult> completeTask) {
        Exception exception = completeTask.l();
        if (exception != null) {
            o.q.d callback = this.continuation;
            callback.j(l.a.a.c.a.t(exception));
            return;
        }
        this.continuation.j(new Result.Success<>(completeTask.q()));
    }
}
