package app.session.async;

import com.dradavia.labeling.domain.models.timer.LimitData;
import com.dradavia.labeling.presentation.session.SessionViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dradavia.labeling.presentation.session.SessionViewModel$setTimer$2", f = "SessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetTimerAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<LimitData, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public Object limitData;
    public final SessionViewModel viewModel;

    public SetTimerAction(SessionViewModel sessionViewModel, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> b(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dVar, "completion");
        SetTimerAction setTimerAction = new SetTimerAction(this.viewModel, dVar);
        setTimerAction.limitData = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) setTimerAction;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        return ((SetTimerAction) (kotlin.coroutines.Continuation) b((LimitData) obj, (kotlin.coroutines.Continuation<?>) (kotlin.coroutines.Continuation) obj2)).g(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object g(Object obj) {
        l.a.a.c.a.e0(obj);
        // limitData is set by b on a fresh instance before g runs. A null value passes the cast
        // and reaches k.
        this.viewModel.mutableLimit.k((LimitData) this.limitData);
        return kotlin.Unit.INSTANCE;
    }
}
