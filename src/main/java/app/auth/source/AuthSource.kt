package app.auth.source

import com.dradavia.labeling.presentation.states.BaseStateType

import app.result.Result

/**
 * Every call except getUserId gives its outcome as a Result.
 */
interface AuthSource {

    fun getUserId(): String?

    suspend fun getAuthState(value: String): Result<BaseStateType>

    suspend fun signIn(value: String): Result<Unit>

    suspend fun signOut(value: String): Result<Unit>

    suspend fun signUp(value: String): Result<Unit>
}
