package app.session.async;

import com.dradavia.labeling.presentation.session.SessionViewModel;

/**
 * Returns handleError's Boolean for the throwable, the same as HandleItemErrorPredicate and
 * LoadErrorPredicate.
 */
public final class RetryErrorPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<Throwable, Boolean> {
    public final SessionViewModel viewModel;

    public RetryErrorPredicate(SessionViewModel sessionViewModel) {
        super(1);
        this.viewModel = sessionViewModel;
    }

    @Override
    public Object k(Object obj) {
        Throwable th = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        return SessionViewModel.handleError(this.viewModel, th);
    }
}
