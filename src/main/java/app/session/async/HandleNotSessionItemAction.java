/*
 * Pushes a list of session items into the view model's mutableSessionItems. b creates a new
 * instance for the same view model that holds the given list, and c runs b and then g on that
 * instance. g passes the stored list through e.g.a.c.a.g0 before handing it to
 * mutableSessionItems.k.
 */
package app.session.async;

import com.dradavia.labeling.data.db.entities.SessionItemEntity;
import com.dradavia.labeling.presentation.session.SessionViewModel;

import java.util.List;

@o.q.j.a.e_2(c = "com.dradavia.labeling.presentation.session.SessionViewModel$handleNotSessionItemException$2", f = "SessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleNotSessionItemAction extends o.q.j.a.h implements o.t.b.p_2<List<? extends SessionItemEntity>, o.q.d<? super o.m_2>, Object> {
    public Object items;
    public final SessionViewModel viewModel;

    public HandleNotSessionItemAction(SessionViewModel sessionViewModel, o.q.d dVar) {
        super(2, dVar);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final o.q.d<o.m_2> b(Object obj, o.q.d<?> dVar) {
        o.t.c.j_2.e(dVar, "completion");
        HandleNotSessionItemAction handleNotSessionItemAction = new HandleNotSessionItemAction(this.viewModel, dVar);
        // The list goes on the new instance rather than on this one, so each call to b yields a
        // separate run with its own list.
        handleNotSessionItemAction.items = obj;
        return (o.q.d<o.m_2>) (o.q.d) handleNotSessionItemAction;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((HandleNotSessionItemAction) (o.q.d) b((List) obj, (o.q.d<?>) (o.q.d) obj2)).g(o.m_2.a);
    }

    @Override
    public final Object g(Object obj) {
        l.a.a.c.a.e0(obj);
        this.viewModel.mutableSessionItems.k(e.g.a.c.a.g0((List) this.items));
        return o.m_2.a;
    }
}
