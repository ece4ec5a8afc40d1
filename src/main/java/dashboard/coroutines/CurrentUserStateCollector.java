/*
 * Implements a two-argument suspend lambda that takes a BaseStateType and passes it to the view
 * model's mutableState through j. create builds a fresh collector holding the value in state, and
 * invokeSuspend later reads state back, so create must run before invokeSuspend. invoke skips that
 * copy and passes its own argument directly.
 */
package dashboard.coroutines;

import com.dradavia.labeling.presentation.dashboard.DashboardViewModel;
import com.dradavia.labeling.presentation.states.BaseStateType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Pushes each collected user state into the view model
@DebugMetadata(c = "com.dradavia.labeling.presentation.dashboard.DashboardViewModel$getCurrentUserState$2", f = "DashboardViewModel.kt", l = {}, m = "invokeSuspend")
public final class CurrentUserStateCollector extends SuspendLambda
        implements Function2<BaseStateType, Continuation<? super Unit>, Object> {
    // Assigned only by create; it stays null on an instance made by the constructor alone.
    public Object state;
    public final DashboardViewModel viewModel;

    @Override
    public final Object invoke(BaseStateType value, Continuation<? super Unit> completion) {
        DashboardViewModel viewModel = this.viewModel;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        l.a.a.c.a.e0(unit);
        viewModel.mutableState.j(value);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l.a.a.c.a.e0(result);
        // This cast fails if create was given a value that is not a BaseStateType.
        BaseStateType state = (BaseStateType) this.state;
        viewModel.mutableState.j(state);
        return Unit.INSTANCE;
    }

    public CurrentUserStateCollector(DashboardViewModel viewModel, Continuation completion) {
        // Arity 2 covers the value and the continuation taken by invoke.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CurrentUserStateCollector collector = new CurrentUserStateCollector(viewModel, completion);
        collector.state = value;
        return (Continuation<Unit>) (Continuation) collector;
    }
}
