package data.auth;

import e.g.a.b.j.d;
import e.g.a.b.j.i_2;

import java.util.concurrent.CountDownLatch;

import o.t.c.j_2;

/**
 * Counts the shared latch down each time a() is called; the task argument is not otherwise read.
 */
public final class CountDownListener<TResult> implements d<TResult> {
    public final CountDownLatch latch;

    public CountDownListener(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override // e.g.a.b.j.d
    public final void a(i_2<TResult> it) {
        j_2.e(it, "it");
        this.latch.countDown();
    }
}
