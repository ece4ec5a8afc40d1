/*
 * Keeps the signed-in uid and per-user tutorial and quiz flags in SharedPreferences. It derives
 * the user's onboarding stage from those flags plus whether any session row exists. Every write
 * uses apply and returns Success at once, before the value reaches disk.
 */
package app.auth.source

import android.content.SharedPreferences
import app.result.Result
import app.session.db.SessionDao
import com.dradavia.labeling.presentation.states.BaseStateType
import com.dradavia.labeling.presentation.states.FinishedTutorialState
import com.dradavia.labeling.presentation.states.StartQuizState
import com.dradavia.labeling.presentation.states.StartSessionState
import com.dradavia.labeling.presentation.states.StartTutorialState

class AccountLocalDataSourceImpl(
    private val sharedPreferences: SharedPreferences,
    private val sessionDao: SessionDao
): AccountLocalDataSource {

    override suspend fun signIn(uid: String): Result<Unit> {
        sharedPreferences.edit().putString("uid", uid).apply()
        return Result.Success(Unit)
    }

    override suspend fun setQuizFinished(userId: String): Result<Unit> {
        // This key must match the one read in getUserState, or the quiz stays unfinished.
        sharedPreferences.edit().putBoolean("quizes_finished_for_$userId", true).apply()
        return Result.Success(Unit)
    }

    override suspend fun setTutorialFinished(userId: String): Result<Unit> {
        sharedPreferences.edit().putBoolean("tutorial_finished_for_$userId", true).apply()
        return Result.Success(Unit)
    }

    override fun getCurrentUserId(): String? {
        return sharedPreferences.getString("uid", null)
    }

    override suspend fun getUserState(userId: String): Result<BaseStateType> {
        val hasFinishedTutorial = sharedPreferences.getBoolean("tutorial_finished_for_$userId", false)
        val hasFinishedQuiz = sharedPreferences.getBoolean("quizes_finished_for_$userId", false)
        val hasLoadedSession = checkIfSessionsExist()

        // The first matching branch wins. With the tutorial unfinished, the result is
        // StartTutorialState whatever the quiz flag says. With both done and a session count of 0,
        // it is StartSessionState. With both done and at least one session, it is
        // FinishedTutorialState.
        val state = when {
            !hasFinishedTutorial -> StartTutorialState.INSTANCE
            hasFinishedTutorial && !hasFinishedQuiz -> StartQuizState.INSTANCE
            hasFinishedTutorial && hasFinishedQuiz && !hasLoadedSession -> StartSessionState.INSTANCE
            else -> FinishedTutorialState.INSTANCE
        }
        return Result.Success(state)
    }

    suspend fun checkIfSessionsExist(): Boolean {
        // Any stored session counts, whichever user owns it.
        return sessionDao.getSessionCount() > 0
    }

}
