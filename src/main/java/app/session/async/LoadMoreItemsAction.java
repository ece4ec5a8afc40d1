package app.session.async;

import com.dradavia.labeling.presentation.session.SessionViewModel;
import app.result.LiveEvent;
import domain.model.session.SessionState;

@o.q.j.a.e_2(c = "com.dradavia.labeling.presentation.session.SessionViewModel$loadMoreItemsOrFinish$2", f = "SessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreItemsAction extends o.q.j.a.h implements o.t.b.p_2<SessionState, o.q.d<? super o.m_2>, Object> {
    public Object result;
    public final SessionViewModel viewModel;

    public LoadMoreItemsAction(SessionViewModel sessionViewModel, o.q.d dVar) {
        super(2, dVar);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final o.q.d<o.m_2> b(Object obj, o.q.d<?> dVar) {
        o.t.c.j_2.e(dVar, "completion");
        LoadMoreItemsAction loadMoreItemsAction = new LoadMoreItemsAction(this.viewModel, dVar);
        loadMoreItemsAction.result = obj;
        return (o.q.d<o.m_2>) (o.q.d) loadMoreItemsAction;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((LoadMoreItemsAction) (o.q.d) b((SessionState) obj, (o.q.d<?>) (o.q.d) obj2)).g(o.m_2.a);
    }

    @Override
    public final Object g(Object obj) {
        l.a.a.c.a.e0(obj);
        SessionState state = (SessionState) this.result;
        LiveEvent<o.m_2> event;
        // Finished fires finishEvent, NoItems fires noItemsEvent, and ItemsLoaded replaces the
        // session items. Finished is checked first.
        if (state instanceof SessionState.Finished) {
            event = this.viewModel.finishEvent;
            event.k(o.m_2.a);
        } else if (!(state instanceof SessionState.NoItems)) {
            if (state instanceof SessionState.ItemsLoaded) {
                this.viewModel.mutableSessionItems.k(e.g.a.c.a.g0(((SessionState.ItemsLoaded) state).items));
            }
        } else {
            event = this.viewModel.noItemsEvent;
            event.k(o.m_2.a);
        }
        return o.m_2.a;
    }
}
