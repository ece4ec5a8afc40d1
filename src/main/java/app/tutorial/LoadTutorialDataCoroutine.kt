/*
 * Loads the tutorial's session items on the IO dispatcher and returns the loader's Result
 * unchanged.
 */
package app.tutorial

import app.data.sessionitem.SessionItemRepository as SessionItemRepositoryImpl
import app.data.sessionitem.TutorialItemsLoader
import app.result.Result
import com.dradavia.labeling.presentation.tutorial.TutorialViewModel
import domain.model.session.SessionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TutorialViewModel.loadTutorialData(): Result<List<SessionItem>> {
    // Throws ClassCastException if the view model holds any other repository implementation.
    val repository = sessionItemRepository as SessionItemRepositoryImpl
    return withContext(Dispatchers.IO) {
        TutorialItemsLoader(repository).getItems()
    }
}
