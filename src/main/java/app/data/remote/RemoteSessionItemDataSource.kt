/*
 * Loads session items one page at a time and uploads new items through SessionItemApi. Each call
 * is wrapped in a Result, so callers get Success or Failure rather than an exception.
 */
package app.data.remote

import android.util.Log
import app.data.remote.api.SessionItemApi
import app.result.Result
import com.dradavia.labeling.data.repository.sessionitem.model.SessionItemDTO
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem

class RemoteSessionItemDataSource(
    private val api: SessionItemApi
) : SessionItemDataSource {

    override suspend fun loadSessionItems(
        sessionId: String,
        page: Int
    ): Result<List<SessionItemDTO>> {
        return try {
            // sessionId and page go to getLabels unchanged, and page is not range-checked here.
            Result.Success(api.getLabels(sessionId, page))
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
            Result.Failure(e)
        }
    }

    override suspend fun uploadSessionItems(
        sessionId: String,
        items: List<UploadSessionItem>
    ): Result<Unit> {
        return try {
            // The reply is discarded, so Success(Unit) only means the call did not throw. "APP" is
            // always the third argument.
            api.uploadLabels(sessionId, items, "APP")
            Result.Success(Unit)
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
            Result.Failure(e)
        }
    }
}
