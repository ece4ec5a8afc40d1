/*
 * When invoked, reads the user state for the repository's uid from its local account data source
 * and returns that Result.
 */
package app.data.repository.account

import app.result.Result
import com.dradavia.labeling.presentation.states.BaseStateType
import kotlinx.coroutines.CoroutineScope

class GetUserStateAction(
    private val params: AccountRepositoryImpl
) : suspend (CoroutineScope) -> Result<BaseStateType> {

    override suspend fun invoke(scope: CoroutineScope): Result<BaseStateType> =
        params.localAccountDataSource.getUserState(params.uid)
}
