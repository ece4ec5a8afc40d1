/*
 * Lets SessionViewModel.handleError act as a Throwable-to-Boolean function. k casts the argument,
 * hands it to o.t.c.j_2.e labelled "it", and returns handleError's result for the held view model.
 */
package app.session.async;

import com.dradavia.labeling.presentation.session.SessionViewModel;

public final class LoadErrorPredicate extends o.t.c.k_2 implements o.t.b.l_2<Throwable, Boolean> {
    public final SessionViewModel viewModel;

    public LoadErrorPredicate(SessionViewModel sessionViewModel) {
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
