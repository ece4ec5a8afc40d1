/*
 * Syncs the session list: answered items are uploaded on the IO dispatcher first, and the session
 * list is loaded and returned only after that upload finishes.
 */
package app.ui.sessionlist

import app.data.repository.session.SessionRepositoryImpl
import app.data.sessionitem.AnsweredItemsUploader
import app.data.sessionitem.SessionItemRepository as SessionItemRepositoryImpl
import app.result.Result
import com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel
import domain.model.session.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncSession(model: SessionListViewModel): Result<List<Session>> {
    val sessionItemRepository = model.sessionItemRepository as SessionItemRepositoryImpl
    withContext(Dispatchers.IO) {
        // The upload's result is not checked, so the list loads whether or not the upload
        // succeeded.
        app.data.sessionitem.AnsweredItemsUploader(sessionItemRepository)()
    }
    return (model.sessionRepository as SessionRepositoryImpl).loadSessions()
}
