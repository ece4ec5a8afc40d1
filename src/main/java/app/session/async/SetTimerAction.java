/*
 * Pushes a LimitData value into the view model's mutableLimit. b makes a new instance for the same
 * view model that holds the given value, and c runs b and then g on that instance. g casts the
 * stored limitData back to LimitData before handing it to mutableLimit.k.
 */
package app.session.async;

import com.dradavia.labeling.domain.models.timer.LimitData;
import com.dradavia.labeling.presentation.session.SessionViewModel;

@o.q.j.a.e_2(c = "com.dradavia.labeling.presentation.session.SessionViewModel$setTimer$2", f = "SessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetTimerAction extends o.q.j.a.h implements o.t.b.p_2<LimitData, o.q.d<? super o.m_2>, Object> {
    // c casts to LimitData before calling b, but a value reaching b by another path is cast only
    // in g, where anything else throws ClassCastException.
    public Object limitData;
    public final SessionViewModel viewModel;

    public SetTimerAction(SessionViewModel sessionViewModel, o.q.d dVar) {
        super(2, dVar);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final o.q.d<o.m_2> b(Object obj, o.q.d<?> dVar) {
        o.t.c.j_2.e(dVar, "completion");
        SetTimerAction setTimerAction = new SetTimerAction(this.viewModel, dVar);
        setTimerAction.limitData = obj;
        return (o.q.d<o.m_2>) (o.q.d) setTimerAction;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((SetTimerAction) (o.q.d) b((LimitData) obj, (o.q.d<?>) (o.q.d) obj2)).g(o.m_2.a);
    }

    @Override
    public final Object g(Object obj) {
        l.a.a.c.a.e0(obj);
        this.viewModel.mutableLimit.k((LimitData) this.limitData);
        return o.m_2.a;
    }
}
