/*
 * Background job that uploads answered session items with no network check, ignores any value the
 * upload returns and reports success, so WorkManager does not retry it.
 */
package com.dradavia.labeling.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import domain.repository.SessionItemRepository

class SendingSessionItemWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val sessionItemRepository: SessionItemRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        sessionItemRepository.uploadAnsweredItems()
        return Result.success()
    }
}
