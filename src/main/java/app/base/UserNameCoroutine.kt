/*
 * Fetches the user name through GetUserName on the IO dispatcher; the cast throws unless the
 * shared view model's repository is an AuthRepositoryImpl.
 */
package app.base

import app.result.Result
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.GetUserName
import com.dradavia.labeling.presentation.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserNameCoroutine(
    viewModel: SharedViewModel
): Result<String> =
    withContext(Dispatchers.IO) {
        GetUserName(viewModel.authRepository as AuthRepositoryImpl)()
    }
