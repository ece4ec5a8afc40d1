/*
 * Holds what the session list screen renders: the sessions, whether loading is under way and
 * whether the list counts as empty. The three values are set independently.
 */
package app.ui.sessionlist;

import domain.model.session.Session;

import java.util.List;

public final class SessionListState {
    public final List<Session> sessions;
    public final boolean isLoading;
    public final boolean isEmpty;

    public SessionListState(List<Session> sessions, boolean isLoading, boolean isEmpty) {
        super();
        this.sessions = sessions;
        this.isLoading = isLoading;
        this.isEmpty = isEmpty;
    }
}
