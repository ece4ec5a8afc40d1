/*
 * Decides the next session state from the stored current session. No session gives
 * SessionUnavailable and a fully labeled one gives SessionEmpty. Otherwise an unlabeled-items
 * loader runs on the IO dispatcher and its result becomes the state.
 */
@file:JvmName("LoadMoreItemsCoroutine")

package app.session.async

import app.data.repository.session.SessionRepositoryImpl
import app.data.sessionitem.SessionItemRepository as SessionItemRepositoryImpl
import app.data.sessionitem.UnlabeledItemsLoader
import app.result.Result
import app.result.flatMap
import com.dradavia.labeling.presentation.session.SessionViewModel
import domain.model.session.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMoreItemsOrFinish(model: SessionViewModel): Result<SessionState> {
    val repository = model.sessionRepository as SessionRepositoryImpl
    return repository.getCurrentSession().flatMap { current ->
        when {
            // Null is tested first, so isFullyLabeled is only ever called on a present session.
            current == null -> Result.Success(SessionState.SessionUnavailable.INSTANCE)
            current.isFullyLabeled() -> Result.Success(SessionState.SessionEmpty.INSTANCE)
            else -> {
                val sessionItemRepository = model.sessionItemRepository as SessionItemRepositoryImpl
                withContext(Dispatchers.IO) {
                    UnlabeledItemsLoader(sessionItemRepository, current)() as Result<SessionState>
                }
            }
        }
    }
}
