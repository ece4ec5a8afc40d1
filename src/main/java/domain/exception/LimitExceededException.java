/*
 * Checked exception that carries the LimitData it was built with. It has no message, and a null
 * argument throws, naming data.
 */
package domain.exception;

import com.dradavia.labeling.domain.models.timer.LimitData;

import kotlin.jvm.internal.Intrinsics;

public final class LimitExceededException extends Exception {
    public final LimitData limitData;

    public LimitExceededException(LimitData limitData) {
        Intrinsics.checkNotNullParameter(limitData, "data");
        this.limitData = limitData;
    }
}
