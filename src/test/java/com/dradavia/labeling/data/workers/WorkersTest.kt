/*
 * Runs each background worker through TestApp.runWorker against a LabelingServer started for each
 * test. User u1 is signed in, and setUp takes the session and item repositories from AppComponent.
 * loadedSession creates a session on the server and stores its items locally without clips, and
 * notDownloaded reads which items still lack a clip. Each test prepares that state and expects the
 * worker to return success. It then checks the local store, the server's counts or the sessions
 * folder.
 */
package com.dradavia.labeling.data.workers

import androidx.work.ListenableWorker
import app.TestApp
import app.data.repository.session.SessionRepositoryImpl
import app.data.sessionitem.SessionItemRepository
import app.di.AppComponent
import app.result.Result
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem
import domain.model.session.Session
import kotlinx.coroutines.runBlocking
import labelingserver.LabelingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.io.File

/** Each background worker created by the app's worker factory and run to its end.
 * The main looper runs on its own thread, as on a device: the token task's listener is posted there.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class WorkersTest {
    private lateinit var server: LabelingServer
    private val component get() = TestApp.app.generatedComponent() as AppComponent
    private lateinit var sessions: SessionRepositoryImpl
    private lateinit var items: SessionItemRepository

    @Before
    fun setUp() {
        server = TestApp.startServer()
        TestApp.signIn("u1", "Ann")
        sessions = component.sessionRepository()
        items = component.sessionItemRepository()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Rethrows a Failure's exception, so the test ends with its own cause.
     */
    private fun <T> Result<T>.data(): T = if (this is Result.Success) data else throw (this as Result.Failure).exception

    /** A session created on the server with its items loaded locally. */
    private fun loadedSession(): Session = runBlocking {
        sessions.createSession().data().also { items.loadSessionItems(it).data() }
    }

    private fun notDownloaded(session: Session) = runBlocking { items.localDataSource.getAllNotDownloadedItems(session.id).data() }

    @Test
    fun downloadFetchesTheClipsOfTheFirstOpenSession() {
        val session = loadedSession()
        assertEquals(ListenableWorker.Result.success(), TestApp.runWorker(DownloadSessionItemWorker::class.java))
        assertEquals(emptyList<Any>(), notDownloaded(session))
    }

    @Test
    fun sendingUploadsAnsweredItems() = runBlocking {
        val session = loadedSession()
        // Three items get a local answer, which the sending worker uploads so that the server
        // counts 3.
        items.localDataSource.getAllBySessionId(session.id).data().take(3).forEach { items.localDataSource.updateSessionItem(UploadSessionItem(it.itemId, "COUGH")) }
        assertEquals(ListenableWorker.Result.success(), TestApp.runWorker(SendingSessionItemWorker::class.java))
        assertEquals(3, sessions.loadSessions().data().single().labeled)
    }

    @Test
    fun removingDeletesFinishedSessionsItemsAndFolders() = runBlocking {
        val finished = loadedSession()
        val open = loadedSession()
        // Only the finished session's clips are downloaded, which gives it a folder under the
        // sessions path.
        items.downloadSoundsBySessionId(finished.id)
        val all = items.localDataSource.getAllBySessionId(finished.id).data()
        // Answering all of its items on the server makes this session finished, while open keeps
        // its items unanswered.
        items.sendAnsweredSessionItem(finished.id, all.map { UploadSessionItem(it.itemId, "COUGH") })
        val folder = File(component.sessionsPath.get(), finished.id)
        assertTrue(folder.isDirectory)
        assertEquals(ListenableWorker.Result.success(), TestApp.runWorker(RemovingSessionItemWorker::class.java))
        assertEquals(emptyList<Any>(), items.localDataSource.getAllBySessionId(finished.id).data())
        assertFalse(folder.exists())
        // The open session keeps all SESSION_SIZE of its items.
        assertEquals(LabelingServer.SESSION_SIZE, items.localDataSource.getAllBySessionId(open.id).data().size)
    }

    @Test
    fun syncReloadsSessionsItemsAndLabeledCounts() = runBlocking {
        val session = sessions.createSession().data()
        // Answers go straight to the server, with ids built as <session id>-item-1 and -item-2,
        // and nothing is stored locally before the sync.
        items.sendAnsweredSessionItem(session.id, (1..2).map { UploadSessionItem("${session.id}-item-$it", "COUGH") }).data()
        assertEquals(ListenableWorker.Result.success(), TestApp.runWorker(SyncWithRemoteWorker::class.java))
        assertEquals(LabelingServer.SESSION_SIZE, items.localDataSource.getAllBySessionId(session.id).data().size)
        assertEquals(2, items.queryLabeledAmount(session.id).data())
        assertEquals(2, sessions.getCurrentSession().data()!!.labeled)
    }

    @Test
    fun offlineDownloadAndRemovingDoNothing() {
        val session = loadedSession()
        TestApp.setOnline(false)
        assertEquals(ListenableWorker.Result.success(), TestApp.runWorker(DownloadSessionItemWorker::class.java))
        // Offline, the download worker still reports success, but every item stays without a clip.
        assertEquals(LabelingServer.SESSION_SIZE, notDownloaded(session).size)
        assertEquals(ListenableWorker.Result.success(), TestApp.runWorker(RemovingSessionItemWorker::class.java))
    }
}
