/*
 * Refreshes the time-limit data for the current session: the file manager updates it by session id
 * and wraps it as a success. A missing current session yields a failure holding a
 * NullPointerException.
 */
@file:JvmName("SetTimerCoroutine")

package app.session.async

import app.data.repository.session.SessionRepositoryImpl
import app.result.Result
import app.result.flatMap
import com.dradavia.labeling.domain.models.timer.LimitData
import com.dradavia.labeling.presentation.session.SessionViewModel

suspend fun setTimer(model: SessionViewModel): Result<LimitData> {
    return (model.sessionRepository as SessionRepositoryImpl).getCurrentSession().flatMap { current ->
        if (current == null) {
            Result.Failure(NullPointerException())
        } else {
            Result.Success(model.fileManager.updateLimitData(current.id))
        }
    }
}
