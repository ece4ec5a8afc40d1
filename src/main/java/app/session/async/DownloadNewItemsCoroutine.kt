package app.session.async

import app.data.sessionitem.SessionItemRepository as SessionItemRepositoryImpl
import app.result.Result
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.presentation.session.SessionViewModel
import domain.model.session.Session

suspend fun downloadNewItems(
    model: SessionViewModel,
    session: Session
): Result<List<SessionItemEntity>> {
    val sessionItemRepository = model.sessionItemRepository as SessionItemRepositoryImpl
    // The session starts only if the download succeeded; a failure is returned unchanged.
    sessionItemRepository.downloadSoundsBySessionId(session.id)
        .let { if (it is Result.Failure) return Result.Failure(it.exception) }
    return sessionItemRepository.startSession(session)
}

/** [downloadNewItems] as the step SessionViewModel hands to its launch call. */
fun DownloadNewItemsCoroutine(
    model: SessionViewModel,
    session: Session
): suspend () -> Result<List<SessionItemEntity>> = { downloadNewItems(model, session) }
