/*
 * Wraps a SessionDao so each call hands back a Result instead of throwing. Success carries the
 * DAO's value, or Unit, and any Exception is logged and returned as Failure. getCurrentSession
 * asks the DAO for the session that matches the present wall-clock time.
 */
package com.dradavia.labeling.data.datasource.local.session

import android.util.Log
import app.auth.marker.SessionLocalDataSource
import app.result.Result
import app.session.db.SessionDao
import com.dradavia.labeling.data.db.entities.SessionEntity

class DefaultSessionDataSource(
    private val sessionDao: SessionDao
) : SessionLocalDataSource {

    override suspend fun getCurrentSession(): Result<SessionEntity?> {
        return try {
            val currentTime = System.currentTimeMillis()
            // The lookup uses the device clock in milliseconds at call time, so repeated calls can
            // return different sessions; a null from the DAO comes back as Success(null).
            val currentSession = sessionDao.getSessionAt(currentTime)
            Result.Success(currentSession)
        } catch (e: Exception) {
            // When the exception has no message, toString on the null gives the text "null" in the
            // log.
            Log.e("exception", e.message.toString())
            Result.Failure(e)
        }
    }

    override suspend fun loadSessions(): Result<List<SessionEntity>> {
        return try {
            val sessions = sessionDao.getAllSessions()
            Result.Success(sessions)
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
            Result.Failure(e)
        }
    }

    override suspend fun saveSession(entity: SessionEntity): Result<Unit> {
        return try {
            sessionDao.insertSession(entity)
            Result.Success(Unit)
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
            Result.Failure(e)
        }
    }

    override suspend fun saveSessions(list: List<SessionEntity>): Result<Unit> {
        return try {
            sessionDao.insertSessions(list)
            Result.Success(Unit)
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
            Result.Failure(e)
        }
    }

    override suspend fun updateLabeledAmount(userId: String, amount: Int): Result<Unit> {
        return try {
            // Amounts above one are stored as they are; otherwise the increment query is used
            if (amount > 1) {
                sessionDao.setLabeled(userId, amount)
            } else {
                // Besides 1, zero and negative amounts also land here: amount 0 goes to
                // incrementLabeled(userId, 0) and amount -2 to incrementLabeled(userId, -2).
                sessionDao.incrementLabeled(userId, amount)
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
            Result.Failure(e)
        }
    }
}
