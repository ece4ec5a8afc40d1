/*
 * Hands a list of session items to the view model's mutableSessionItems. b builds a fresh instance
 * bound to the same view model and stores the incoming list on it, c runs b and then calls g on
 * that new instance, and g reads the stored list back out. The instance c is called on never
 * receives the list itself.
 */
package app.session.async;

import com.dradavia.labeling.data.db.entities.SessionItemEntity;
import com.dradavia.labeling.presentation.session.SessionViewModel;

import java.util.List;

@o.q.j.a.e_2(c = "com.dradavia.labeling.presentation.session.SessionViewModel$downloadNewItems$2", f = "SessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadNewItemsAction extends o.q.j.a.h implements o.t.b.p_2<List<? extends SessionItemEntity>, o.q.d<? super o.m_2>, Object> {
    // Set only on the copy made by b and read back in g; on an instance built straight through the
    // constructor it stays null.
    public Object items;
    public final SessionViewModel viewModel;

    public DownloadNewItemsAction(SessionViewModel sessionViewModel, o.q.d dVar) {
        super(2, dVar);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final o.q.d<o.m_2> b(Object obj, o.q.d<?> dVar) {
        o.t.c.j_2.e(dVar, "completion");
        DownloadNewItemsAction downloadNewItemsAction = new DownloadNewItemsAction(this.viewModel, dVar);
        downloadNewItemsAction.items = obj;
        return (o.q.d<o.m_2>) (o.q.d) downloadNewItemsAction;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((DownloadNewItemsAction) (o.q.d) b((List) obj, (o.q.d<?>) (o.q.d) obj2)).g(o.m_2.a);
    }

    @Override
    public final Object g(Object obj) {
        l.a.a.c.a.e0(obj);
        this.viewModel.mutableSessionItems.k(e.g.a.c.a.g0((List) this.items));
        return o.m_2.a;
    }
}
