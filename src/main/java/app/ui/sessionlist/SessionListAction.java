/*
 * Runs one of two session-list actions on a SessionListHolder target, chosen by index. Index 0
 * starts a session sync through the view model's connection-guarded launch, and index 1 reloads
 * the sessions. Any other index throws NullPointerException when invoked.
 */
package app.ui.sessionlist;

import app.presentation.base.BaseViewModel;
import app.ui.sessionlist.SyncSessionContinuation;
import app.ui.sessionlist.SyncSessionCoroutine;

import com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel;

import o.m_2;
import o.t.c.k_2;

public final class SessionListAction extends k_2 implements o.t.b.a<m_2> {


    @Override public final Object b() {
        switch (index) {
            case 0:
                // target must be a SessionListHolder, or the cast throws ClassCastException. The
                // view model is fetched again through the fragment on each invocation.
                SessionListViewModel model = ((SessionListHolder)
                                                    target)
                        .fragment
                        .getViewModel();
                // The coroutine and its continuation get the same model, and isConnected() is read
                // at invocation time and passed on as an argument.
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
        return m_2.a;
    }

    public SessionListAction(int index, Object target) {
		super(0);
		this.index = index;
		this.target = target;
    }

    public final int index;
    public final Object target;
}
