package data.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Counts the shared latch down each time onComplete() is called; the task argument is not otherwise read.
 */
public final class CountDownListener<TResult> implements OnCompleteListener<TResult> {
    public final CountDownLatch latch;

    public CountDownListener(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<TResult> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.latch.countDown();
    }
}
