/*
 * Resumes a session: the view model's current session is set, then the session item repository
 * starts that session and its result is returned. The wrapper turns this into a parameterless
 * suspend lambda.
 */
package app.session.async

import app.data.sessionitem.SessionItemRepository as SessionItemRepositoryImpl
import app.result.Result
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.presentation.session.SessionViewModel
import domain.model.session.Session

suspend fun continueSession(
    model: SessionViewModel,
    session: Session
): Result<List<SessionItemEntity>> {
    // This is set before starting, so the current session is updated even when starting fails.
    model.mutableCurrentSession.value = session
    return (model.sessionItemRepository as SessionItemRepositoryImpl).startSession(session)
}

/** [continueSession] as the step SessionViewModel hands to its launch call. */
fun ContinueSessionCoroutine(
    model: SessionViewModel,
    session: Session
): suspend () -> Result<List<SessionItemEntity>> = { continueSession(model, session) }
