/*
 * Saves one answered item locally and, when asked, also sends it to the remote side under its
 * session.
 */
package app.data.sessionitem

import app.result.Result
import app.result.Result.Success
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem

class SessionItemUpdater(
    private val repository: SessionItemRepository,
    private val item: UploadSessionItem,
    private val updateRemote: Boolean,
    private val sessionId: String
) {
    suspend operator fun invoke(): Result<Unit> {
        // The local write happens before the send, whatever the flag is, and its result is not
        // returned.
        repository.localDataSource.updateSessionItem(item)
        return if (updateRemote) {
            repository.sendAnsweredSessionItem(sessionId, listOf(item))
        } else {
            Success(Unit)
        }
    }
}
