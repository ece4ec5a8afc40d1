/*
 * Counts how many locally stored items of one session have a local answer; for example, three
 * items with one unanswered give 2.
 */
package app.data.sessionitem

import app.result.Result
import app.result.flatMap
import app.result.Result.Success

class LabeledAmountQuery(
    private val repository: SessionItemRepository,
    private val sessionId: String
) {
    suspend operator fun invoke(): Result<Int> =
        repository.localDataSource.getAllBySessionId(sessionId).flatMap { items ->
            Success(items.count { it.localAnswer != null })
        }
}
