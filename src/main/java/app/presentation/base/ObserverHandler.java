/*
 * Adapts a Kotlin one-argument function into a lifecycle Observer, passing each changed value to
 * handler and discarding its Unit result.
 */
package app.presentation.base;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserverHandler<T> implements Observer<T> {
    public final Function1<T, Unit> handler;

    public ObserverHandler(Function1<T, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(T value) {
        handler.invoke(value);
    }
}
