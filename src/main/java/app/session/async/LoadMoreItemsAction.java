/*
 * Turns a loaded SessionState into a reaction on SessionViewModel. create makes a copy for the
 * same view model and stores the incoming state in result, and invoke calls create and then
 * invokeSuspend on that copy. invokeSuspend either sets a LiveEvent or calls showSessionItems. At
 * most one of these outcomes runs for a given state, and a state that matches none of the checked
 * types leaves the view model untouched.
 */
package app.session.async;

import com.dradavia.labeling.presentation.session.SessionViewModel;
import app.result.LiveEvent;
import domain.model.session.SessionState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dradavia.labeling.presentation.session.SessionViewModel$loadMoreItemsOrFinish$2", f = "SessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreItemsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<SessionState, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Holds the SessionState only on instances made by create; invokeSuspend casts it back, so a
    // non-SessionState value would fail there.
    public Object result;
    public final SessionViewModel viewModel;

    public LoadMoreItemsAction(SessionViewModel sessionViewModel, kotlin.coroutines.Continuation dVar) {
        super(2, dVar);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> dVar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dVar, "completion");
        LoadMoreItemsAction loadMoreItemsAction = new LoadMoreItemsAction(this.viewModel, dVar);
        loadMoreItemsAction.result = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) loadMoreItemsAction;
    }

    @Override
    public final Object invoke(SessionState obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        return ((LoadMoreItemsAction) (kotlin.coroutines.Continuation) create((SessionState) obj, (kotlin.coroutines.Continuation<?>) (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so a failed load never reaches the
        // branches below.
        kotlin.ResultKt.throwOnFailure(obj);
        SessionState state = (SessionState) this.result;
        LiveEvent<kotlin.Unit> event;
        // Finished fires finishEvent, NoItems fires mutableSessionCompleteEvent, and ItemsLoaded replaces the
        // session items. Finished is checked first.
        if (state instanceof SessionState.SessionUnavailable) {
            event = this.viewModel.finishEvent;
            event.setValue(kotlin.Unit.INSTANCE);
        } else if (!(state instanceof SessionState.SessionEmpty)) {
            if (state instanceof SessionState.SessionNotFinished) {
                this.viewModel.showSessionItems(((SessionState.SessionNotFinished) state).sessionItems);
            }
        } else {
            event = this.viewModel.mutableSessionCompleteEvent;
            event.setValue(kotlin.Unit.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
