/*
 * Publishes the session list as a SessionListState. loadSessions reads sessions from the
 * repository. syncSession runs the syncSession helper with connectivity checked once, when it is
 * called. Both results go through buildState, so the flags are always derived from the same list
 * that is shown.
 */
package com.dradavia.labeling.presentation.dashboard.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.utils.network.NetworkHelper
import app.presentation.base.BaseViewModel
import app.ui.sessionlist.SessionListState
import app.ui.sessionlist.syncSession
import domain.model.session.Session
import domain.repository.SessionItemRepository
import domain.repository.SessionRepository

class SessionListViewModel(
    val sessionRepository: SessionRepository,
    val sessionItemRepository: SessionItemRepository,
    private val connectivityManager: NetworkHelper
) : BaseViewModel() {

    private val mutableState = MutableLiveData<SessionListState>()
    val state: LiveData<SessionListState> = mutableState

    fun loadSessions() {
        launch({ sessionRepository.loadSessions() }, { mutableState.value = buildState(it) })
    }

    fun syncSession() {
        launchWithRequiredConnection({ syncSession(this) }, { mutableState.value = buildState(it) }, connectivityManager.isConnected())
    }

    /**
     * The second flag is true when any session is fully labeled but has no finishedDate. The third
     * flag is true when no session is still open, meaning every session is fully labeled or
     * expired. An empty list therefore gives false and true.
     */
    private fun buildState(sessions: List<Session>): SessionListState {
        return SessionListState(
            sessions,
            sessions.any { it.isFullyLabeled() && it.finishedDate == null },
            sessions.none { !it.isFullyLabeled() && !it.isExpired() }
        )
    }

}
