/*
 * Sends every locally answered, not yet sent item to the repository, one call per session, and
 * then reports success.
 */
package app.data.sessionitem

import app.result.Result
import app.result.flatMap
import app.result.Result.Success
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem

class AnsweredItemsUploader(
    private val repository: SessionItemRepository
) {
    suspend operator fun invoke(): Result<Unit> {
        // Items a and b in session s1 and item c in session s2 make two sends, and a missing
        // answer is sent as an empty string.
        return repository.localDataSource.getAllAnsweredAndNotSentItems().flatMap { items ->
            // Results of the individual uploads are not checked
            items.groupBy { it.sessionId }.forEach { (sessionId, group) ->
                repository.sendAnsweredSessionItem(
                    sessionId,
                    group.map { UploadSessionItem(it.itemId, it.localAnswer ?: "") }
                )
            }
            Success(Unit)
        }
    }
}
