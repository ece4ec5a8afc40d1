package app.auth.source

import com.dradavia.labeling.presentation.states.BaseStateType

import app.result.Result

/**
 * Every call except getCurrentUserId gives its outcome as a Result.
 */
interface AccountLocalDataSource {

    fun getCurrentUserId(): String?

    suspend fun getUserState(userId: String): Result<BaseStateType>

    suspend fun signIn(uid: String): Result<Unit>

    suspend fun setTutorialFinished(userId: String): Result<Unit>

    suspend fun setQuizFinished(userId: String): Result<Unit>
}
