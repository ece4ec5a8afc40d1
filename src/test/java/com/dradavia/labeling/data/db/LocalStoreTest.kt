package com.dradavia.labeling.data.db

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.auth.source.AccountLocalDataSourceImpl
import app.auth.token.LocalSessionItemDataSource
import app.result.Result
import app.util.toDomain
import app.util.toEntity
import com.dradavia.labeling.data.datasource.local.session.DefaultSessionDataSource
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.data.repository.session.model.SessionDTO
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem
import com.dradavia.labeling.presentation.states.FinishedTutorialState
import com.dradavia.labeling.presentation.states.StartQuizState
import com.dradavia.labeling.presentation.states.StartSessionState
import com.dradavia.labeling.presentation.states.StartTutorialState
import domain.model.session.SessionItem
import domain.model.session.SourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // Built as AppComponent.hyfeDatabase() builds it.
    private val db = Room.databaseBuilder(context, HyfeDatabase::class.java, "hyfe_labeling_db").build()
    private val sessions = DefaultSessionDataSource(db.sessionItemDao())
    private val items = LocalSessionItemDataSource(db.sessionDao())

    @After
    fun close() = db.close()

    /**
     * Whole seconds keep the ISO strings built from now free of fractions.
     */
    private val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    /**
     * current has times 60 seconds before and 3600 seconds after now; old has fixed past times,
     * one of them with a +01:00 offset.
     */
    private val current = SessionDTO("s1", "u1", now.minusSeconds(60).toString(), null, now.plusSeconds(3600).toString(), 0, 0, 10)
    private val old = SessionDTO("s9", "u1", "2024-05-01T10:00:00Z", "2024-05-01T11:30:00+01:00", "2024-05-02T10:00:00Z", 3, 1, 10)

    private fun <T> Result<T>.data() = (this as Result.Success).data

    /**
     * Only the id and position vary, and all other fields are the same for every item.
     */
    private fun item(id: String, position: Int) =
        SessionItemEntity(id, "u1", "s1", 0L, false, "clips/$id", null, position, "COUGH", null, false, false, 0)

    @Test
    fun sessionsAreStoredWithTheCurrentOneAndLabeledCounts() = runBlocking(Dispatchers.IO) {
        sessions.saveSession(current.toEntity())
        sessions.saveSessions(listOf(old.toEntity()))

        // Both stored sessions come back, with old before current.
        assertEquals(listOf(old, current).toDomain(), sessions.loadSessions().data().map { it.toDomain() })
        assertEquals(current.toDomain(), sessions.getCurrentSession().data()?.toDomain())

        // The counts add up: 0 plus 5 plus 1 gives 6.
        sessions.updateLabeledAmount("s1", 5)
        sessions.updateLabeledAmount("s1", 1)
        assertEquals(6, sessions.getCurrentSession().data()?.labeled)
    }

    @Test
    fun itemsAreDownloadedAnsweredSentAndRemoved() = runBlocking(Dispatchers.IO) {
        sessions.saveSession(current.toEntity())
        items.saveSessionItems(listOf(item("i1", 1), item("i2", 2)))
        // Freshly saved items are both not downloaded, in the order they were saved.
        assertEquals(listOf("i1", "i2"), items.getAllNotDownloadedItems("s1").data().map { it.itemId })

        items.setSessionItemDownloaded("i1", "/sessions/s1/i1")
        assertEquals(
            listOf(SessionItem("i1", "s1", "/sessions/s1/i1", "COUGH", SourceType.LOCAL, 1)),
            items.getAllBySessionId("s1").data().take(1).toDomain()
        )
        // A failed download also takes the item off the not-downloaded list.
        items.setSessionItemDownloadedWithException("i2")
        assertEquals(emptyList<SessionItemEntity>(), items.getAllNotDownloadedItems("s1").data())

        items.updateSessionItem(UploadSessionItem("i1", "NOT_COUGH"))
        // i2 has no answer yet but is expected with UNKNOWN among the unsent items.
        assertEquals(listOf("i1" to "NOT_COUGH", "i2" to "UNKNOWN"),
            items.getAllAnsweredAndNotSentItems().data().map { it.itemId to it.localAnswer })

        items.setSessionItemIsSent("i1")
        assertEquals(listOf("i2"), items.getAllAnsweredAndNotSentItems().data().map { it.itemId })
        // Only the sent item i1 is removed, and i2 stays.
        items.clearAllBySessionId("s1")
        assertEquals(listOf("i2"), items.getAllBySessionId("s1").data().map { it.itemId })
    }

    @Test
    fun accountKeepsUserIdAndFinishedFlagsPerUser() = runBlocking(Dispatchers.IO) {
        val prefs = context.getSharedPreferences("hyfe_labeling_app", Context.MODE_PRIVATE)
        val account = AccountLocalDataSourceImpl(prefs, db.sessionItemDao())
        account.signIn("u1")
        assertEquals("u1", account.getCurrentUserId())

        assertSame(StartTutorialState.INSTANCE, account.getUserState("u1").data())
        account.setTutorialFinished("u1")
        assertSame(StartQuizState.INSTANCE, account.getUserState("u1").data())
        account.setQuizFinished("u1")
        assertSame(StartSessionState.INSTANCE, account.getUserState("u1").data())
        sessions.saveSession(current.toEntity())
        // Once a session is stored, the user's state becomes FinishedTutorialState.
        assertSame(FinishedTutorialState.INSTANCE, account.getUserState("u1").data())
        assertSame(StartTutorialState.INSTANCE, account.getUserState("u2").data())
    }
}
