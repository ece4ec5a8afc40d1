/*
 * Clears the locally stored items of each given session id in list order, then returns success.
 */
package app.data.sessionitem

import app.result.Result.Success

class FinishedItemsRemover(
    private val repository: SessionItemRepository,
    private val sessionIds: List<String>
) {
    suspend operator fun invoke(): Success<Unit> {
        sessionIds.forEach { sessionId ->
            repository.localDataSource.clearAllBySessionId(sessionId)
        }
        return Success(Unit)
    }
}
