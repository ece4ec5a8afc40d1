package app.data.repository.account

import app.result.Result
import kotlinx.coroutines.CoroutineScope

class TutorialFinishedAction(
    private val params: AccountRepositoryImpl
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * Finishing the tutorial is recorded by calling signOut for params.uid.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        params.localAccountDataSource.signOut(params.uid)
}
