/*
 * Records on the IO dispatcher that the tutorial was finished and returns the action's Result.
 */
package app.tutorial

import app.data.repository.account.AccountRepositoryImpl
import app.data.repository.account.TutorialFinishedAction
import app.result.Result
import com.dradavia.labeling.presentation.tutorial.TutorialViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TutorialViewModel.tutorialWasFinished(): Result<Unit> {
    // Fails with ClassCastException unless the account repository is AccountRepositoryImpl.
    val repository = accountRepository as AccountRepositoryImpl
    return withContext(Dispatchers.IO) {
        TutorialFinishedAction(repository).finished()
    }
}
