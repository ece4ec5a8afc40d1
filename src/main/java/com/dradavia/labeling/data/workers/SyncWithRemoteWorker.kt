/*
 * Background job that syncs sessions with the remote, then for each session without a finished
 * date loads its items and stores the queried labeled count on that session. A failed sync ends
 * the run with success, and a failure for one session skips it without stopping the loop.
 */
package com.dradavia.labeling.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.result.Result.Success
import domain.repository.SessionItemRepository
import domain.repository.SessionRepository

class SyncWithRemoteWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val sessionRepository: SessionRepository,
    private val sessionItemRepository: SessionItemRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val res = sessionRepository.syncSessionWithRemote()

        if (res !is Success) {
            return Result.success()
        }

        // Only a null finishedDate counts as open here, so expired sessions with no finish date
        // are still processed.
        val sessions = res.data.filter { it.finishedDate == null }
        for (session in sessions) {
            // Failed loads are skipped; the next run retries them
            if (sessionItemRepository.loadSessionItems(session) !is Success) {
                continue
            }

            // Runs only after a successful item load; if this query fails, the stored labeled
            // amount is left as it was.
            val amountRes = sessionItemRepository.queryLabeledAmount(session.id)

            if (amountRes is Success) {
                sessionRepository.updateLabeledAmount(session.id, amountRes.data)
            }
        }

        return Result.success()
    }
}
