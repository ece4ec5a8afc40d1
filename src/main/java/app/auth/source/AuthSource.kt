package app.auth.source

import com.dradavia.labeling.presentation.states.BaseStateType

import app.result.Result

/**
 * Every call except getUserId gives its outcome as a Result.
 */
interface AuthSource {

    fun getCurrentUserId(): String?

    /** The same user id under the name that AppComponent reads. */
    fun getUserId(): String? = getCurrentUserId()

    suspend fun getUserState(userId: String): Result<BaseStateType>

    /** The same state under the name that GetUserStateAction reads. */
    suspend fun getAuthState(value: String): Result<BaseStateType> = getUserState(value)

    suspend fun signIn(value: String): Result<Unit>

    suspend fun signOut(value: String): Result<Unit>

    suspend fun signUp(value: String): Result<Unit>
}
