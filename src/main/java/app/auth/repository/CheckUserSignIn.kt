/*
 * Reports whether a user is signed in: after suspending one second, it wraps in a Success whether
 * the remote auth has a current user.
 */
package app.auth.repository

import app.result.Result
import kotlinx.coroutines.delay

class CheckUserSignIn(
    private val repository: AuthRepositoryImpl,
) {
    suspend operator fun invoke(): Result<Boolean> {
        delay(1000)
        val auth = repository.authRemoteDataSource.firebaseAuth
        val user = auth.currentUser
        return Result.Success(user != null)
    }

    /** The check under the name its caller uses. */
    suspend fun check(): Result<Boolean> = invoke()
}
