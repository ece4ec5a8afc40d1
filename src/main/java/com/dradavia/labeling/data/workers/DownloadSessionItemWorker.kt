/*
 * Background job that, when the device has network, loads the session list and downloads sounds
 * for one session still open for labeling. Every exit returns success, so WorkManager never
 * retries a run that found no network or failed to load sessions.
 */
package com.dradavia.labeling.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.result.Result.Success
import core.extensions.isNetworkAvailable
import domain.repository.SessionItemRepository
import domain.repository.SessionRepository

class DownloadSessionItemWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val sessionItemRepository: SessionItemRepository,
    private val sessionRepository: SessionRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        if (!applicationContext.isNetworkAvailable) {
            return Result.success()
        }

        val sessionsRes = sessionRepository.loadSessions()
        val filtered = if (sessionsRes is Success) {
            // find keeps only the first session that is not fully labeled, expired or finished, so
            // at most one session's sounds are fetched per run; null means none qualified.
            sessionsRes.data.find { !it.isFullyLabeled && !it.isExpired && !it.isFinished }
        } else {
            null
        }
        filtered?.let {
            sessionItemRepository.downloadSoundsBySessionId(filtered.id)
        }
        return Result.success()
    }
}
