/*
 * Fetches sessions from the remote source and, inside flatMap, saves them locally with every
 * finished session's labeled set to its total. It then returns the remote list converted to domain
 * models.
 */
package app.data.repository.session

import app.result.Result
import app.result.flatMap
import app.util.toDomain
import app.util.toEntity
import domain.model.session.Session

internal class SyncSessionWithRemote(private val repository: SessionRepositoryImpl) {

    suspend operator fun invoke(): Result<List<Session>> {
        val remoteSessions = repository.remoteDataSource.loadSessions()
        return remoteSessions.flatMap { sessions ->
            // Sessions that have a finish time are stored as fully labeled
            val finished = sessions.map { session ->
                val isFinished = !session.finishedAt.isNullOrBlank()
                if (isFinished) session.copy(labeled = session.total) else session
            }

            repository.localDataSource.saveSessions(
                finished.map { session -> session.toEntity() }
            )

            // This is built from sessions, not finished, so the returned labeled values are the
            // remote ones.
            Result.Success(sessions.toDomain())
        }
    }
}
