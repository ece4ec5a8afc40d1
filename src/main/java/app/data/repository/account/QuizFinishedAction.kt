package app.data.repository.account

import app.result.Result
import kotlinx.coroutines.CoroutineScope

class QuizFinishedAction(
    private val params: AccountRepositoryImpl
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * Finishing the quiz is recorded by calling setQuizFinished for params.uid.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        params.localAccountDataSource.setQuizFinished(params.uid)
}
