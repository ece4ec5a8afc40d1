/*
 * Provides a shared zero-argument Kotlin function that only returns Unit; INSTANCE lets callers
 * reuse one object, and the arity passed to Lambda is zero.
 */
package app.presentation.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// No-op callback
public final class UnitFunction0 extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitFunction0 INSTANCE = new UnitFunction0();

    public UnitFunction0() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
