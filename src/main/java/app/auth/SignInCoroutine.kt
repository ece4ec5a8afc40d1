/*
 * Runs the Google sign-in for an ID token on the IO dispatcher and returns its Result; the cast
 * throws unless the repository is an AuthRepositoryImpl.
 */
package app.auth

import app.result.Result
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.FirebaseAuthWithGoogle
import com.dradavia.labeling.presentation.auth.AuthorizationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignInCoroutine(
    viewModel: AuthorizationViewModel,
    idToken: String
): Result<Boolean> =
    withContext(Dispatchers.IO) {
        FirebaseAuthWithGoogle(viewModel.authRepository as AuthRepositoryImpl, idToken)()
    }
