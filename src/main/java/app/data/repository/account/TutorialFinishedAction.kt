package app.data.repository.account

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class TutorialFinishedAction(
    private val params: AccountRepositoryImpl
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * Finishing the tutorial is recorded by calling setTutorialFinished for params.uid.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        params.localAccountDataSource.setTutorialFinished(params.uid)

    /** Records the finished tutorial in a scope of its own, as its caller asks. */
    suspend fun finished(): Result<Unit> = coroutineScope { invoke(this) }
}
