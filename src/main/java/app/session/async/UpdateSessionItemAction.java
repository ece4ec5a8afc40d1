package app.session.async;

import com.dradavia.labeling.presentation.session.SessionViewModel;
import app.presentation.base.BaseViewModel;
import domain.model.session.SessionItem;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dradavia.labeling.presentation.session.SessionViewModel$updateSessionItem$2", f = "SessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSessionItemAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlin.Unit, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final SessionViewModel viewModel;
    public final SessionItem $item;

    public UpdateSessionItemAction(SessionViewModel sessionViewModel, SessionItem sessionItem, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.viewModel = sessionViewModel;
        this.$item = sessionItem;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> b(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dVar, "completion");
        // obj is dropped: the new instance keeps only the view model and the same item.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UpdateSessionItemAction(this.viewModel, this.$item, dVar);
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((UpdateSessionItemAction) (kotlin.coroutines.Continuation) b((kotlin.Unit) obj, (kotlin.coroutines.Continuation<?>) (kotlin.coroutines.Continuation) obj2)).g(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object g(Object obj) {
        l.a.a.c.a.e0(obj);
        // Only sessionId is read from the item. g returns once the launch call returns.
        String sessionId = this.$item.sessionId;
        // runs the follow-up update for the item's session in the view model's scope
        BaseViewModel.launch$default(this.viewModel, new UpdateSessionLabeledAmountAction(this.viewModel, sessionId, null), null, null, 6, null);
        return kotlin.Unit.INSTANCE;
    }
}
