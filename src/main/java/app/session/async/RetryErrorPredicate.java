/*
 * Exposes the view model's error handling as a one-argument Throwable-to-Boolean function. k casts
 * the argument to Throwable, hands it to o.t.c.j_2.e as "it", and returns
 * SessionViewModel.handleError's result.
 */
package app.session.async;

import com.dradavia.labeling.presentation.session.SessionViewModel;

public final class RetryErrorPredicate extends o.t.c.k_2 implements o.t.b.l_2<Throwable, Boolean> {
    public final SessionViewModel viewModel;

    public RetryErrorPredicate(SessionViewModel sessionViewModel) {
        super(1);
        this.viewModel = sessionViewModel;
    }

    @Override
    public Object k(Object obj) {
        Throwable th = (Throwable) obj;
        o.t.c.j_2.e(th, "it");
        return SessionViewModel.handleError(this.viewModel, th);
    }
}
