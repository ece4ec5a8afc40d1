/*
 * Fetches the dashboard's current user state by running the account repository's user-state action
 * on the IO dispatcher, passes it that coroutine scope, and returns its result.
 */
package dashboard.coroutines

import app.data.repository.account.AccountRepositoryImpl
import app.data.repository.account.GetUserStateAction
import app.result.Result
import com.dradavia.labeling.presentation.dashboard.DashboardViewModel
import com.dradavia.labeling.presentation.states.BaseStateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getCurrentUserState(model: DashboardViewModel): Result<BaseStateType> =
    withContext(Dispatchers.IO) {
        GetUserStateAction(model.accountRepository as AccountRepositoryImpl)(this)
    }
