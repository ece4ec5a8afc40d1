/*
 * Asks on the IO dispatcher whether a user is signed in and returns the check's Result.
 */
package app.welcome

import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.CheckUserSignIn
import app.result.Result
import com.dradavia.labeling.presentation.welcome.WelcomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WelcomeViewModel.checkAuthStatus(): Result<Boolean> {
    // Casts to the concrete class, so any other injected implementation throws.
    val repository = authRepository as AuthRepositoryImpl
    return withContext(Dispatchers.IO)
    { CheckUserSignIn(repository).check() }
}
