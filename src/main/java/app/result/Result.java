/*
 * Represents an outcome as either a Success carrying data or a Failure carrying a Throwable.
 * Callers read the public final field of whichever subclass they get, and toString renders both
 * forms.
 */
package app.result;

import kotlin.NoWhenBranchMatchedException;

/**
 * Sealed: Success and Failure are the only outcomes, so Kotlin's when over them is exhaustive.
 */
public abstract sealed class Result<R> permits Result.Success, Result.Failure {
    public Result() {}

    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            super();
            this.data = data;
        }
    }

    public static final class Failure<T> extends Result<T> {
        public final Throwable exception;

        public Failure(Throwable exception) {
            super();
            this.exception = exception;
        }
    }

    /**
     * Picks a prefix by subclass, then appends the held value and a closing bracket. For example,
     * Success with data 5 gives Success[data=5], and a Failure is labelled Error, so one holding a
     * null exception prints Error[exception=null].
     */
    public String toString() {
        StringBuilder sb;
        Object obj;
        if (this instanceof Success) {
            sb = new StringBuilder("Success[data=");
            obj = ((Success) this).data;
        } else if (this instanceof Failure) {
            sb = new StringBuilder("Error[exception=");
            obj = ((Failure) this).exception;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        sb.append(obj);
        sb.append(']');
        return sb.toString();
    }
}
