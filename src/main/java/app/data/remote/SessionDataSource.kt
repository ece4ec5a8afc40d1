/*
 * Creates a new session or loads existing ones, each outcome wrapped in a Result.
 */
package app.data.remote

import app.result.Result
import com.dradavia.labeling.data.repository.session.model.SessionDTO

interface SessionDataSource {
    suspend fun createSession(): Result<SessionDTO>

    suspend fun loadSessions(): Result<List<SessionDTO>>
}
