/*
 * Background job that, with network available, loads sessions, picks those finished or expired,
 * and asks the item repository to remove their items, then walks a per-session folder path for
 * each. Missing network or a failed session load ends the run early, and every path returns
 * success so WorkManager does not retry.
 */
package com.dradavia.labeling.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.files.FileManager
import app.result.Result.Success
import core.extensions.isNetworkAvailable
import domain.repository.SessionItemRepository
import domain.repository.SessionRepository
import java.io.File

class RemovingSessionItemWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val sessionRepository: SessionRepository,
    private val sessionItemRepository: SessionItemRepository,
    private val fileManager: FileManager,
    private val path: String,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        if (!applicationContext.isNetworkAvailable) {
            return Result.success()
        }

        val sessionsRes = sessionRepository.loadSessions()
        if (sessionsRes !is Success) {
            return Result.success()
        }

        // Either flag is enough, so an expired session that was never finished is removed too.
        val sessions = sessionsRes.data.filter { it.isFinished || it.isExpired }
        val sessionIds = sessions.map { it.id }

        sessionItemRepository.removeFinishedItems(sessionIds)
        for (id in sessionIds) {
            // This local shadows the constructor path; a base of dir and session id 7 give dir/7.
            val path = path + File.separator + id
            fileManager.isDownloaded(path)
        }
        return Result.success()
    }
}
