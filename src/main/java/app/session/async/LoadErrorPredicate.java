package app.session.async;

import com.dradavia.labeling.presentation.session.SessionViewModel;

/**
 * Hands each throwable to handleError. The behaviour matches HandleItemErrorPredicate and
 * RetryErrorPredicate.
 */
public final class LoadErrorPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<Throwable, Boolean> {
    public final SessionViewModel viewModel;

    public LoadErrorPredicate(SessionViewModel sessionViewModel) {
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
