/*
 * Loads one session's local items and keeps only those that are downloaded but not yet answered,
 * wrapped as an unfinished session state.
 */
package app.data.sessionitem

import app.exception.EmptySessionException
import app.result.Result
import app.result.flatMap
import app.result.Result.Failure
import app.result.Result.Success
import domain.model.session.Session
import domain.model.session.SessionState

class UnlabeledItemsLoader(
    private val repository: SessionItemRepository,
    private val request: Session
) {
    suspend operator fun invoke(): Result<SessionState.SessionNotFinished> =
        repository.localDataSource.getAllBySessionId(request.id).flatMap { items ->
            val filtered = items.filter { it.isDownloaded && it.localAnswer == null }
            // A session with no items, with every item answered, or with none downloaded ends here
            // as an EmptySessionException failure carrying the request.
            if (filtered.isEmpty()) {
                Failure(EmptySessionException(request))
            } else {
                Success(SessionState.SessionNotFinished(request.id, filtered))
            }
        }
}
