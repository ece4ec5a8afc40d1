package domain.exception;

import com.dradavia.labeling.domain.models.timer.LimitData;

import o.t.c.j_2;

/**
 * Carries the LimitData that was exceeded; no message or cause is set.
 */
public final class LimitExceededException extends Exception {
    public final LimitData limitData;

    public LimitExceededException(LimitData limitData) {
        j_2.e(limitData, "data");
        this.limitData = limitData;
    }
}
