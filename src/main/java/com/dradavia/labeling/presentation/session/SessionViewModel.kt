/*
 * Runs a labeling session. startSession fetches the current session and turns a still-running
 * cool-down for it into a LimitExceededException. It then resumes an unfinished session or starts
 * a new one. Every successful path ends in showSessionItems, which emits domain items as a
 * one-shot event. handleError launches a recovery coroutine for two error types. setTimer
 * publishes new limit data. The helper coroutines receive this view model itself.
 */
package com.dradavia.labeling.presentation.session

import androidx.lifecycle.LiveData
import app.data.files.FileManager
import app.exception.EmptySessionException
import app.exception.SessionNotFoundError
import app.utils.network.NetworkHelper
import app.presentation.base.BaseViewModel
import app.result.LiveEvent
import app.result.Result
import app.result.flatMap
import app.session.async.ContinueSessionCoroutine
import app.session.async.DownloadNewItemsCoroutine
import app.util.toDomain
import app.session.async.HandleItemErrorPredicate
import app.session.async.HandleNotSessionItemCoroutine
import app.session.async.LoadErrorPredicate
import app.session.async.StartNewSessionCoroutine
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.domain.models.timer.LimitData
import domain.exception.LimitExceededException
import domain.model.session.Session
import domain.model.session.SessionItem
import domain.repository.SessionItemRepository
import domain.repository.SessionRepository

class SessionViewModel(
    val sessionRepository: SessionRepository,
    val sessionItemRepository: SessionItemRepository,
    val connectivityManager: NetworkHelper,
    val fileManager: FileManager
) : BaseViewModel() {

    private val mutableSessionItems = LiveEvent<List<SessionItem>?>()
    val sessionItems: LiveData<List<SessionItem>?> = mutableSessionItems

    private val mutableLimit = LiveEvent<LimitData>()
    val limit: LiveData<LimitData> = mutableLimit

    @JvmField
    val mutableSessionCompleteEvent = LiveEvent<Unit?>()
    val sessionCompleteEvent: LiveData<Unit?> = mutableSessionCompleteEvent

    private val mutableFinishEvent = LiveEvent<Unit?>()
    @JvmField
    val finishEvent: LiveEvent<Unit?> = mutableFinishEvent

    val mutableCurrentSession = LiveEvent<Session?>()
    val currentSession: LiveData<Session?> = mutableCurrentSession

    fun startSession() {
        launch(
            { sessionRepository.getCurrentSession().flatMap { checkOnLimitException(it) } },
            {
                // A session that exists and is not fully labeled is resumed without any connection
                // check. A null or fully labeled session falls through to starting a new one.
                if (it != null && !it.isFullyLabeled()) {
                    launch(
                        ContinueSessionCoroutine(this, it),
                        { showSessionItems(it) },
                        HandleItemErrorPredicate(this)
                    )
                } else {
                    // This runs before the connection check, so the stored limit is deleted even
                    // if the new session then cannot launch offline.
                    fileManager.deleteLimitData()
                    launchWithRequiredConnection(
                        { StartNewSessionCoroutine(this).run() },
                        { showSessionItems(it) },
                        connectivityManager.isConnected(),
                        LoadErrorPredicate(this)
                    )
                }
            },
            {
                // Only LimitExceededException publishes its limit data and counts as handled. Any
                // other error returns false.
                if (it is LimitExceededException) {
                    mutableLimit.value = it.limitData
                    return@launch true
                }
                false
            }
        )
    }

    /**
     * Returns true after launching a recovery coroutine for SessionNotFoundError or
     * EmptySessionException. Each of these needs the connection state sampled at call time. Every
     * other error returns false.
     */
    fun handleError(error: Throwable): Boolean {
        if (error is SessionNotFoundError) {
            launchWithRequiredConnection(
                HandleNotSessionItemCoroutine(this, error),
                { showSessionItems(it) },
                connectivityManager.isConnected()
            )
            return true
        }
        if (error is EmptySessionException) {
            val session = error.session
            launchWithRequiredConnection(
                DownloadNewItemsCoroutine(this, session),
                { showSessionItems(it) },
                connectivityManager.isConnected()
            )
            return true
        }
        return false
    }

    /**
     * Stored limit data with remainingTime 30 and the same sessionId gives
     * Failure(LimitExceededException). Zero remaining time, a different session id, no stored data
     * or a null session all give Success with the session unchanged.
     */
    private suspend fun checkOnLimitException(session: Session?): Result<Session?> {
        return if (session != null) {
            fileManager.getLimitData()?.let {
                if (it.remainingTime > 0 && session.id == it.sessionId) {
                    return Result.Failure(LimitExceededException(it))
                }
            }
            Result.Success(session)
        } else {
            Result.Success(session)
        }
    }

    /** A rejected swipe stores the cool-down of the current session and publishes it. */
    fun setTimer() = launch({ app.session.async.setTimer(this) }, { mutableLimit.value = it })

    /** Shows a page of session items on the panel. */
    fun showSessionItems(items: List<SessionItemEntity>) {
        // Each call replaces the emitted list rather than appending to it.
        mutableSessionItems.value = items.toDomain()
    }
}
