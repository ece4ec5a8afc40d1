package app.session.async;

import com.dradavia.labeling.data.db.entities.SessionItemEntity;
import com.dradavia.labeling.presentation.session.SessionViewModel;

import java.util.List;

/**
 * Publishes a downloaded item list to the view model's session items. Its body matches
 * HandleNotSessionItemAction and StartNewSessionAction, so a change to how items are published
 * belongs in all three.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dradavia.labeling.presentation.session.SessionViewModel$downloadNewItems$2", f = "SessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadNewItemsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<List<? extends SessionItemEntity>, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public Object items;
    public final SessionViewModel viewModel;

    public DownloadNewItemsAction(SessionViewModel sessionViewModel, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> b(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dVar, "completion");
        // Each call gets a new instance holding its own list, so two runs never overwrite each
        // other's items.
        DownloadNewItemsAction downloadNewItemsAction = new DownloadNewItemsAction(this.viewModel, dVar);
        downloadNewItemsAction.items = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) downloadNewItemsAction;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((DownloadNewItemsAction) (kotlin.coroutines.Continuation) b((List) obj, (kotlin.coroutines.Continuation<?>) (kotlin.coroutines.Continuation) obj2)).g(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object g(Object obj) {
        l.a.a.c.a.e0(obj);
        // A value that is not a List fails this cast; null passes it.
        this.viewModel.mutableSessionItems.k(e.g.a.c.a.g0((List) this.items));
        return kotlin.Unit.INSTANCE;
    }
}
