/*
 * Four field-less quiz result states, loading, success, idle and error, each exposing a shared
 * INSTANCE. None override equals, so two states are equal only when they are the same object. Use
 * INSTANCE rather than new instances, and tell states apart by type.
 */
package domain.model.session;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class QuizResultState {
    /**
     * The marker argument is ignored; every subclass passes null.
     */
    public QuizResultState(DefaultConstructorMarker marker) {
    }

    public static final class QuizLoading extends QuizResultState {

        public static final QuizLoading INSTANCE = new QuizLoading();

        public QuizLoading() {
            super(null);
        }
    }

    public static final class QuizSuccess extends QuizResultState {

        public static final QuizSuccess INSTANCE = new QuizSuccess();

        public QuizSuccess() {
            super(null);
        }
    }

    public static final class QuizIdle extends QuizResultState {

        public static final QuizIdle INSTANCE = new QuizIdle();

        public QuizIdle() {
            super(null);
        }
    }

    public static final class QuizError extends QuizResultState {

        public static final QuizError INSTANCE = new QuizError();

        public QuizError() {
            super(null);
        }
    }
}
