/*
 * Launches UpdateSessionLabeledAmountAction for the session of one captured item. The constructor
 * captures the view model and the item, and b copies both into a new instance. c runs b and then
 * g, and g reads the item's sessionId and starts the follow-up action.
 */
package app.session.async;

import com.dradavia.labeling.presentation.session.SessionViewModel;
import app.presentation.base.BaseViewModel;
import domain.model.session.SessionItem;

@o.q.j.a.e_2(c = "com.dradavia.labeling.presentation.session.SessionViewModel$updateSessionItem$2", f = "SessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSessionItemAction extends o.q.j.a.h implements o.t.b.p_2<o.m_2, o.q.d<? super o.m_2>, Object> {
    public final SessionViewModel viewModel;
    public final SessionItem $item;

    public UpdateSessionItemAction(SessionViewModel sessionViewModel, SessionItem sessionItem, o.q.d dVar) {
        super(2, dVar);
        this.viewModel = sessionViewModel;
        this.$item = sessionItem;
    }

    @Override
    public final o.q.d<o.m_2> b(Object obj, o.q.d<?> dVar) {
        o.t.c.j_2.e(dVar, "completion");
        // The first argument is dropped, so the copy depends only on the captured view model and
        // $item.
        return (o.q.d<o.m_2>) (o.q.d) new UpdateSessionItemAction(this.viewModel, this.$item, dVar);
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((UpdateSessionItemAction) (o.q.d) b((o.m_2) obj, (o.q.d<?>) (o.q.d) obj2)).g(o.m_2.a);
    }

    @Override
    public final Object g(Object obj) {
        l.a.a.c.a.e0(obj);
        // Only the id is passed on, so the launched action gets the session, not the item itself.
        String sessionId = this.$item.sessionId;
        // runs the follow-up update for the item's session in the view model's scope
        BaseViewModel.launch$default(this.viewModel, new UpdateSessionLabeledAmountAction(this.viewModel, sessionId, null), null, null, 6, null);
        return o.m_2.a;
    }
}
