/*
 * Signs in to Firebase with a Google ID token, suspends until the sign-in task completes, then
 * records the signed-in user's uid in the local account store.
 */
package app.auth.repository

import app.result.Result
import app.result.map
import com.google.firebase.auth.GoogleAuthCredential
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FirebaseAuthWithGoogle(
    private val repository: AuthRepositoryImpl,
    private val idToken: String,
) {
    suspend operator fun invoke(): Result<Boolean> {
        val auth = repository.authRemoteDataSource.firebaseAuth
        val credential = GoogleAuthCredential(idToken, null)
        // A failed task still resumes with Success(false), so callers see sign-in failure as
        // false, not as an error result.
        val result = suspendCancellableCoroutine<Result<Boolean>> { continuation ->
            auth.signInWithCredential(credential).addOnCompleteListener { task ->
                continuation.resume(Result.Success(task.isSuccessful))
            }
        }
        // Only a successful sign-in is recorded in the local account store.
        return result.map { isSignedIn ->
            if (isSignedIn) {
                val user = auth.currentUser
                // A null current user records an empty uid.
                repository.accountLocalDataSource.signIn(user?.uid?: "")
            }
            isSignedIn
        }
    }
}
