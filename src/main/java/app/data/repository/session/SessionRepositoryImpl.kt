/*
 * Backs the session repository with a remote source and a local store. A created session is cached
 * locally before it is returned, the current session is read only from the local store, and a
 * loaded list is merged from both sides and written back locally. The three methods with bodies
 * switch to the IO dispatcher. Sync and labeled-amount updates are built from this instance and
 * reach the stores through the two internal properties.
 */
package app.data.repository.session

import app.auth.marker.SessionLocalDataSource
import app.data.remote.RemoteSessionDataSource
import app.result.Result
import app.result.flatMap
import app.result.map
import app.util.toDomain
import app.util.toEntity
import domain.model.session.Session
import domain.repository.SessionRepository
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionRepositoryImpl(
    private val localSessionDataSource: SessionLocalDataSource,
    private val remoteSessionDataSource: RemoteSessionDataSource,
) : SessionRepository {

    override suspend fun createSession(): Result<Session> = withContext(Dispatchers.IO) {
        val result = remoteSessionDataSource.createSession()  // Result<SessionDTO>

        when (result) {
            is Result.Success -> {
                val entity = result.data.toEntity()
                // The returned domain session is mapped from the DTO, not from the saved entity.
                localSessionDataSource.saveSession(entity)
                Result.Success(result.data.toDomain())
            }
            is Result.Failure -> {
                Result.Failure(result.exception)
            }
        }
    }

    override suspend fun getCurrentSession(): Result<Session?> = withContext(Dispatchers.IO) {
        // When no local entity exists, the result is Success(null) rather than a failure.
        localSessionDataSource.getCurrentSession().flatMap { entity ->
            Result.Success(entity?.toDomain())
        }
    }

    override suspend fun loadSessions(): Result<List<Session>> = withContext(Dispatchers.IO) {
        // Remote failures are examined only after the local read, so a local failure takes
        // precedence.
        val remoteResult = remoteSessionDataSource.loadSessions()
        val remoteSessionsResult = remoteResult.map { dtos ->
            dtos.toDomain()
        }

        val localResult = localSessionDataSource.loadSessions()
        // A failed local read is passed on, like the remote failures below.
        if (localResult is Result.Failure) return@withContext Result.Failure(localResult.exception)
        // This cast holds because a local failure has already returned above.
        val localSessionsResult = localResult.map { entities ->
            entities.map { it.toDomain() }
        } as Result.Success<List<Session>>

        val localSessions = localSessionsResult.data

        when (remoteSessionsResult) {
            is Result.Success -> {
                val remoteSessions = remoteSessionsResult.data

                // Combine remote and local sessions by id, keeping the highest `labeled` value
                val merged = (remoteSessions + localSessions)
                    .groupBy { it.id }
                    .mapValues { (_, list) ->
                        val best = list.first()
                        // Remote sessions precede local ones in the concatenation, so a remote
                        // copy keeps its fields and only labeled is raised. For example, remote
                        // labeled 3 and local 5 give the remote session with labeled 5. Groups are
                        // never empty, so the fallback is not reached.
                        best.copy(
                            labeled = list.maxOfOrNull { it.labeled } ?: best.labeled
                        )
                    }

                val finalSessions = merged.values.sortedWith(SessionDateComparator())

                // Writing the merged list back keeps local-only sessions and the raised labeled
                // counts.
                localSessionDataSource.saveSessions(
                     finalSessions.map { it.toEntity() }
                )

                Result.Success(finalSessions)
            }

            is Result.Failure -> {
                // SocketTimeoutException is a subclass of IOException, so the first case already
                // matches it. The fallback list is the local data as loaded, neither merged nor
                // re-sorted.
                when (remoteSessionsResult.exception) {
                    // On network errors fall back to the local sessions
                    is IOException,
                    is SocketTimeoutException -> {
                        localSessionsResult
                    }
                    else -> Result.Failure(remoteSessionsResult.exception)
                }
            }
        }
    }

    override suspend fun syncSessionWithRemote(): Result<List<Session>> = SyncSessionWithRemote(this)()

    override suspend fun updateLabeledAmount(sessionId: String, labeledAmount: Int): Result<Unit> =
        UpdateLabeledAmount(this, sessionId, labeledAmount)()

    /**
     * These expose the sources to the sync and update objects built from this instance.
     */
    internal val remoteDataSource: RemoteSessionDataSource
        get() = remoteSessionDataSource

    internal val localDataSource: SessionLocalDataSource
        get() = localSessionDataSource
}
