/*
 * Counts a session's labeled items, then stores that count on the session, each step on the IO
 * dispatcher, returning the first failure.
 */
package app.session.async

import com.dradavia.labeling.presentation.session.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.repository.session.SessionRepositoryImpl
import app.data.repository.session.UpdateLabeledAmount
import app.data.sessionitem.LabeledAmountQuery
import app.data.sessionitem.SessionItemRepository
import app.result.Result
import app.result.flatMap

/**
 * Updates the labeled amount of a session
 */
class UpdateSessionLabeledAmountCoroutine(private val viewModel: SessionViewModel, private val sessionId: String) {

    /**
     * Both casts run at construction, so mismatched repository implementations fail when this
     * object is created, not when run is called.
     */
    private val sessionItemRepository = viewModel.sessionItemRepository as SessionItemRepository
    private val sessionRepository = viewModel.sessionRepository as SessionRepositoryImpl

    suspend fun run(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            LabeledAmountQuery(sessionItemRepository, sessionId)()
        }.flatMap { amount ->
            withContext(Dispatchers.IO) {
                UpdateLabeledAmount(sessionRepository, sessionId, amount)()
            }
        }
    }
}
