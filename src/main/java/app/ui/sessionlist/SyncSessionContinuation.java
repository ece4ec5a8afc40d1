package app.ui.sessionlist;

import domain.model.session.Session;

import com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Body of a suspend lambda that receives the session list. Each run builds a new state from that
 * list and hands it to mutableState.
 */
@DebugMetadata(
        c = "com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel$syncSession$2",
        f = "SessionListViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SyncSessionContinuation extends SuspendLambda implements Function2<List<? extends Session>, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public Object result;

    public final SessionListViewModel viewModel;

    @Override
    public final Object g(Object result) {
        // The resume value goes through e0 first. The sessions come from the field set in b, not
        // from this argument.
        l.a.a.c.a.e0(result);
        List dashboardSession = (List) this.result;
        this.viewModel.mutableState.k(SessionListViewModel.access$buildState(this.viewModel, dashboardSession));
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> b(Object value, kotlin.coroutines.Continuation<?> completion) {
        // A fresh instance per call carries its own list, so separate invocations never share a
        // result.
        SyncSessionContinuation continuation = new SyncSessionContinuation(this.viewModel, completion);
        continuation.result = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) continuation;
    }

    @Override
    public final Object c(Object p1, Object p2) {
        // Binds p1, then runs the body with Unit as the resume value.
        return ((SyncSessionContinuation) this.b(p1, (kotlin.coroutines.Continuation) p2)).g(Unit.INSTANCE);
    }

    public SyncSessionContinuation(SessionListViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }
}
