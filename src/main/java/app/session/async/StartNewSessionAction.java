package app.session.async;

import com.dradavia.labeling.data.db.entities.SessionItemEntity;
import com.dradavia.labeling.presentation.session.SessionViewModel;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dradavia.labeling.presentation.session.SessionViewModel$startNewSession$2", f = "SessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartNewSessionAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<List<? extends SessionItemEntity>, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public Object items;
    public final SessionViewModel viewModel;

    public StartNewSessionAction(SessionViewModel sessionViewModel, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> b(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dVar, "completion");
        StartNewSessionAction startNewSessionAction = new StartNewSessionAction(this.viewModel, dVar);
        // The list is kept per instance, so each call to c publishes only the list it was given.
        startNewSessionAction.items = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) startNewSessionAction;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((StartNewSessionAction) (kotlin.coroutines.Continuation) b((List) obj, (kotlin.coroutines.Continuation<?>) (kotlin.coroutines.Continuation) obj2)).g(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object g(Object obj) {
        l.a.a.c.a.e0(obj);
        this.viewModel.mutableSessionItems.k(e.g.a.c.a.g0((List) this.items));
        return kotlin.Unit.INSTANCE;
    }
}
