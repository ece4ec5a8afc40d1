/*
 * Creates and lists sessions through SessionApi. Each call's outcome becomes a Result: a returned
 * value becomes Success, and any Exception is logged under the tag "exception" and returned as
 * Failure.
 */
package app.data.remote

import android.util.Log
import app.data.remote.api.SessionApi
import app.result.Result
import com.dradavia.labeling.data.repository.session.model.SessionDTO

class RemoteSessionDataSource(
    private val api: SessionApi
)
    : SessionDataSource {

    override suspend fun createSession(): Result<SessionDTO> {
        return try {
            val remote = api.createSession()
            Result.Success(remote)
        } catch (e: Exception) {
            // If e.message is null, toString() logs the text "null" rather than throwing.
            Log.e("exception", e.message.toString())
            Result.Failure(e)
        }
    }

    override suspend fun loadSessions(): Result<List<SessionDTO>> {
        return try {
            Result.Success(api.getSessions())
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
            Result.Failure(e)
        }
    }
}
