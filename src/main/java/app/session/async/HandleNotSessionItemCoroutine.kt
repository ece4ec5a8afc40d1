/*
 * Recovers from a session that was not found, using the session carried by the exception. Its
 * items are loaded and its sounds downloaded, and the session is started only after a successful
 * download. The wrapper turns this into a parameterless suspend lambda for launching.
 */
package app.session.async

import app.data.sessionitem.SessionItemRepository as SessionItemRepositoryImpl
import app.exception.SessionNotFoundError
import app.result.Result
import app.result.flatMap
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.presentation.session.SessionViewModel

suspend fun handleNotSessionItemException(
    model: SessionViewModel,
    exception: SessionNotFoundError
): Result<List<SessionItemEntity>> {
    val sessionItemRepository = model.sessionItemRepository as SessionItemRepositoryImpl
    // The load's return value is not used; only the download result decides whether the session
    // starts.
    sessionItemRepository.loadSessionItems(exception.session)
    val result = sessionItemRepository.downloadSoundsBySessionId(exception.session.id)
    // flatMap runs startSession only on a successful download, and a download failure is returned
    // as the result.
    return result.flatMap {
        sessionItemRepository.startSession(exception.session)
    }
}

/** [handleNotSessionItemException] as the step SessionViewModel hands to its launch call. */
fun HandleNotSessionItemCoroutine(
    model: SessionViewModel,
    exception: SessionNotFoundError
): suspend () -> Result<List<SessionItemEntity>> = { handleNotSessionItemException(model, exception) }
