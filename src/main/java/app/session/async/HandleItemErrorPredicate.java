package app.session.async;

import com.dradavia.labeling.presentation.session.SessionViewModel;

/**
 * Returns SessionViewModel.handleError for this view model; RetryErrorPredicate and
 * LoadErrorPredicate do exactly the same.
 */
public final class HandleItemErrorPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<Throwable, Boolean> {
    public final SessionViewModel viewModel;

    public HandleItemErrorPredicate(SessionViewModel sessionViewModel) {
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
