/*
 * Saves a label for one session item on the IO dispatcher, asking for a remote upload only when
 * the device reports a connection at the time of the call.
 */
package app.session.async

import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem
import com.dradavia.labeling.presentation.session.SessionViewModel
import domain.model.session.SessionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.sessionitem.SessionItemRepository
import app.data.sessionitem.SessionItemUpdater
import app.result.Result

class UpdateSessionItemCoroutine(
    private val viewModel: SessionViewModel,
    private val sessionItem: SessionItem,
    private val label: String
) {

    suspend fun run(): Result<Unit> {
        val sessionId: String = sessionItem.sessionId
        val item = UploadSessionItem(sessionItem.id, label)
        // Connectivity is read once, before the dispatcher switch, so a change during the update
        // does not alter whether remote upload is attempted.
        val updateRemote = viewModel.connectivityManager.isConnected()
        val sessionItemRepository = viewModel.sessionItemRepository as SessionItemRepository
        return withContext(Dispatchers.IO) {
            // The updater is built and invoked at once, and its Result is returned unchanged.
            SessionItemUpdater(sessionItemRepository, item, updateRemote, sessionId)()
        }
    }
}
