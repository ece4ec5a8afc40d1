/*
 * Keeps a local store of session items in step with the server. It loads a session's item list and
 * saves it locally, downloads pending sound clips and records each outcome, picks the items a
 * session can still present, and uploads answers before marking them sent. Calls to the sources
 * are chained with Result.flatMap, so a Failure from a source is returned unchanged and the later
 * steps are skipped. startSession returns only items marked downloaded, so downloads must succeed
 * before a session has anything to show.
 */
package app.data.sessionitem

import app.result.flatMap
import app.result.Result
import app.utils.TimeFormatter
import app.utils.TimeFormatter.toMillis
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import app.data.files.DownloadManager
import app.data.files.DownloadResult
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem
import app.auth.token.LocalSessionItemDataSource
import app.data.remote.RemoteSessionItemDataSource
import domain.model.session.Session
import domain.repository.SessionItemRepository as SessionItemRepositoryContract
import app.exception.EmptySessionException
import app.exception.SessionNotFoundError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionItemRepository(
    private val localSessionItemDataSource: LocalSessionItemDataSource,
    private val remoteSessionItemDataSource: RemoteSessionItemDataSource,
    private val downloadManager: DownloadManager
) : SessionItemRepositoryContract {

    /**
     * Turns one download outcome into a local update: a success stores the file path, and an idle
     * result flags the item through setSessionItemDownloadedWithException.
     */
    suspend fun handleDownloadStatus(
        sessionItemId: String,
        status: DownloadResult
    ) {
        when (status) {
            is DownloadResult.DownloadSuccess -> {
                localSessionItemDataSource.setSessionItemDownloaded(sessionItemId, status.path)
            }

            is DownloadResult.DownloadIdle -> {
                localSessionItemDataSource.setSessionItemDownloadedWithException(sessionItemId)
            }
        }
    }

    /**
     * Downloads run one after another on the IO dispatcher. A call with 120 pending items handles
     * the first 50 and leaves 70 for later calls.
     */
    override suspend fun downloadSoundsBySessionId(sessionId: String): Result<Unit> = withContext(Dispatchers.IO) {
        localSessionItemDataSource
            .getAllNotDownloadedItems(sessionId)
            .flatMap { sessions ->
                // At most 50 pending items are downloaded per call.
                sessions
                    .take(50)
                    .forEach {
                        handleDownloadStatus(
                            it.itemId,
                            downloadManager.downloadFile(it.sessionId, it.remoteFilePath, it.itemId)
                        )
                    }
                // Success is returned once the pending list was read, even if some downloads ended
                // idle.
                Result.Success(Unit)
            }
    }

    override suspend fun loadSessionItems(session: Session): Result<Unit> = withContext(Dispatchers.IO) {
        remoteSessionItemDataSource
            .loadSessionItems(session.id, session.total)
            .flatMap {
                // indexOfLast gives -1 when nothing is labeled, so no item counts as sent. With
                // labels at positions 0 and 3 of 5 items, positions 0 to 3 count as sent,
                // including the unlabeled 1 and 2, and only position 4 stays open.
                val lastLabeledItemIndex = it.indexOfLast { it.labeledAt != null }
                it
                    .mapIndexed { index, dto ->
                        // Everything up to the last remotely labeled item counts as already sent.
                        val isSent = index <= lastLabeledItemIndex

                        // The stored index is 1-based, so position 0 is saved as index 1.
                        sessionItemEntity(
                            itemId = dto.id,
                            uid = dto.uid,
                            sessionId = dto.sessionId,
                            createdAt = TimeFormatter.parse(dto.createdAt).toMillis(),
                            isTrusted = dto.isTrusted,
                            remoteFilePath = dto.remoteFilePath,
                            index = index + 1,
                            remoteAnswer = dto.remoteAnswer?.type,
                            isSent = isSent,
                            localAnswer = if (isSent)
                                dto.remoteAnswer?.type
                            else null
                        )
                    }
                    .let {
                        // The Result of saving becomes the Result of the whole load.
                        localSessionItemDataSource.saveSessionItems(it)
                    }
            }
    }

    override suspend fun startSession(
        session: Session
    ): Result<List<SessionItemEntity>> = withContext(Dispatchers.IO) {
        localSessionItemDataSource.getAllBySessionId(session.id)
            .flatMap map@{ items ->
                when {
                    // No stored items at all means a session-not-found failure, while
                    // EmptySessionException means items exist but none is still open.
                    items.isEmpty() ->
                        Result.Failure(SessionNotFoundError(session))

                    else ->
                        items
                            .filter { it.isDownloaded && it.localAnswer == null && !it.isSent }
                            .ifEmpty {
                                // The labeled return leaves the flatMap lambda with the failure,
                                // skipping the let below.
                                return@map Result.Failure(EmptySessionException(session))
                            }
                            .let {
                                Result.Success(it)
                            }
                }
            }
    }

    suspend fun sendAnsweredSessionItem(
        sessionId: String,
        items: List<UploadSessionItem>
    ): Result<Unit> = when (val result = remoteSessionItemDataSource.uploadSessionItems(
        sessionId = sessionId,
        items = items
    )) {
        is Result.Success -> {
            // Items are marked sent only after the upload succeeds. On failure none is marked, so
            // a later retry sends all of them again.
            items.forEach { localSessionItemDataSource.setSessionItemIsSent(it.id) }
            Result.Success(Unit)
        }

        is Result.Failure -> result
    }

    /** The local store, as the use cases of this package read it. */
    val localDataSource: LocalSessionItemDataSource
        get() = localSessionItemDataSource

    /**
     * These three methods are delegated to helper objects that get this repository and are called
     * as functions.
     */
    override suspend fun uploadAnsweredItems(): Result<Unit> = AnsweredItemsUploader(this)()

    override suspend fun removeFinishedItems(sessionIds: List<String>): Result<Unit> = FinishedItemsRemover(this, sessionIds)()

    override suspend fun queryLabeledAmount(sessionId: String): Result<Int> = LabeledAmountQuery(this, sessionId)()
}

/** A new item as loaded from the server: its clip not downloaded yet, on the first page. */
private fun sessionItemEntity(
    itemId: String,
    uid: String,
    sessionId: String,
    createdAt: Long,
    isTrusted: Boolean,
    remoteFilePath: String,
    index: Int,
    remoteAnswer: String?,
    isSent: Boolean,
    localAnswer: String?,
) = SessionItemEntity(
    itemId, uid, sessionId, createdAt, isTrusted, remoteFilePath, null, index, remoteAnswer, localAnswer, false, isSent, 0
)
