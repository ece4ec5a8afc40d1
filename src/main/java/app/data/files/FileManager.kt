package app.data.files

import com.dradavia.labeling.domain.models.timer.LimitData

/**
 * The per-user cool-down (LimitData) file; isDownloaded(path) deletes the path and deleteLimitData()
 * deletes the limit file.
 */
interface FileManager {
    suspend fun deleteLimitData()

    suspend fun updateLimitData(sessionId: String): LimitData

    suspend fun getLimitData(): LimitData?

    suspend fun isDownloaded(fileName: String): Boolean
}
