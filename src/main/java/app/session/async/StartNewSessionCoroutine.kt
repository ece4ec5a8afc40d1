/*
 * Creates a new session on the IO dispatcher, then publishes it as the view model's current
 * session and chains loading its items, downloading their sounds and starting it. The result is
 * the started session's items, or the first failure along that chain.
 */
package app.session.async

import app.result.Result
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.presentation.session.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.repository.session.SessionRepositoryImpl
import app.result.flatMap

class StartNewSessionCoroutine(private val viewModel: SessionViewModel) {

    /**
     * The cast runs when this object is constructed, so a view model holding any other repository
     * implementation throws ClassCastException at creation rather than in run.
     */
    private val repository = viewModel.sessionRepository as SessionRepositoryImpl
    private val sessionItemRepository = viewModel.sessionItemRepository

    /**
     * Only session creation is moved to Dispatchers.IO. The later steps run in the caller's
     * context, so the current session is already set even if loading or downloading then fails.
     */
    suspend fun run(): Result<List<SessionItemEntity>> {
        return withContext(Dispatchers.IO) {
            repository.createSession()
        }.flatMap { session ->
            viewModel.mutableCurrentSession.value = session

            // The session starts only once its items are loaded and their sounds downloaded; a
            // failure of either is returned unchanged.
            sessionItemRepository.loadSessionItems(session).flatMap {
                sessionItemRepository.downloadSoundsBySessionId(session.id)
            }.flatMap {
                sessionItemRepository.startSession(session)
            }
        }
    }
}
