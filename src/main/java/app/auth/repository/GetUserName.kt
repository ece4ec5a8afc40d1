/*
 * Wraps the current user's display name in a Success, empty when there is no user or no name.
 */
package app.auth.repository

import app.result.Result

class GetUserName(
    private val repository: AuthRepositoryImpl,
) {
    suspend operator fun invoke(): Result<String> {
        val auth = repository.authRemoteDataSource.firebaseAuth
        return Result.Success(auth.currentUser?.displayName ?: "")
    }
}
