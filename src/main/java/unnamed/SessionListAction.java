package unnamed;

import app.presentation.base.BaseViewModel;
import app.ui.sessionlist.SyncSessionContinuation;
import app.ui.sessionlist.SyncSessionCoroutine;

import com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 starts a session sync, and 1 reloads the session list. Other indexes throw
 * NullPointerException, and target must be a SessionListHolder.
 */
public final class SessionListAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {


    @Override public final Object b() {
        switch (index) {
            case 0:
                SessionListViewModel model = ((SessionListHolder)
                                                    target)
                        .fragment
                        .getViewModel();
                // A fresh coroutine and continuation are bound to the model on every run.
                SyncSessionCoroutine syncSessionCoroutine = new SyncSessionCoroutine(model, null);
                // static form that fills in the omitted default argument (mask 8)
                BaseViewModel.launchWithRequiredConnection$default(
                        model,
                        syncSessionCoroutine,
                        new SyncSessionContinuation(model, null),
                        model.connectivityManager.isConnected(),
                        null,
                        8,
                        null
                );
                break;
            case 1:
                ((SessionListHolder) target).fragment.getViewModel().loadSessions();
                break;
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }

    public SessionListAction(int index, Object target) {
		super(0);
		this.index = index;
		this.target = target;
    }

    public final int index;
    public final Object target;
}
