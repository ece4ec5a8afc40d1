/*
 * Suspend lambda that receives a list of sessions and publishes a state built from it. b makes a
 * fresh instance for the given completion and stores the list in result. c does that and then runs
 * g, which calls e0 on its own argument, builds a state from the stored list through
 * access$buildState, and passes it to mutableState.k before returning m_2.a.
 */
package app.ui.sessionlist;

import domain.model.session.Session;

import com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel;

import java.util.List;

import o.m_2;
import o.q.j.a.e_2;
import o.q.j.a.h;
import o.t.b.p_2;

@e_2(
        c = "com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel$syncSession$2",
        f = "SessionListViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SyncSessionContinuation extends h implements p_2<List<? extends Session>, o.q.d<? super m_2>, Object> {
    public Object result;

    public final SessionListViewModel viewModel;

    @Override
    public final Object g(Object result) {
        l.a.a.c.a.e0(result);
        // The list is read from the field, since g's argument is only m_2.a when called from c.
        List dashboardSession = (List) this.result;
        this.viewModel.mutableState.k(SessionListViewModel.access$buildState(this.viewModel, dashboardSession));
        return m_2.a;
    }

    @Override
    public final o.q.d<m_2> b(Object value, o.q.d<?> completion) {
        SyncSessionContinuation continuation = new SyncSessionContinuation(this.viewModel, completion);
        // The incoming value must be stored here before g runs, because g reads the list only from
        // this field.
        continuation.result = value;
        return (o.q.d<m_2>) (o.q.d) continuation;
    }

    @Override
    public final Object c(Object p1, Object p2) {
        return ((SyncSessionContinuation) this.b(p1, (o.q.d) p2)).g(m_2.a);
    }

    public SyncSessionContinuation(SessionListViewModel viewModel, o.q.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }
}
