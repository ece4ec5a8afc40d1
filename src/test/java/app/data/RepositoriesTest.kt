/*
 * Exercises the repositories and use cases taken from the running test application's AppComponent,
 * against a LabelingServer started for each test. Most tests sign in a user, act through a
 * repository and read the result with data(). data() rethrows a Failure's exception, so a failed
 * call ends the test with its own cause. The tests cover sign-in state and per-user tutorial and
 * quiz flags. They also cover session creation and the item path from load through upload.
 * Failures are checked for missing, fully answered or unstorable items, along with the offline
 * fallback and quiz clip downloads.
 */
package app.data

import app.TestApp
import app.data.remote.RemoteQuizDataSource
import app.auth.repository.CheckUserSignIn
import app.auth.repository.GetUserName
import app.data.remote.api.QuizApi
import app.data.repository.account.GetUserStateAction
import app.data.repository.account.QuizFinishedAction
import app.data.repository.account.TutorialFinishedAction
import app.data.sessionitem.SessionItemUpdater
import app.di.AppComponent
import app.exception.EmptySessionException
import app.exception.SessionNotFoundError
import app.quiz.repository.QuizRepositoryImpl
import app.result.Result
import app.session.async.StartNewSessionCoroutine
import app.session.db.SessionDaoImpl
import androidx.room.InvalidationTracker
import com.dradavia.labeling.presentation.session.SessionViewModel
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem
import com.dradavia.labeling.presentation.states.StartQuizState
import com.dradavia.labeling.presentation.states.StartSessionState
import com.dradavia.labeling.presentation.states.StartTutorialState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import labelingserver.LabelingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.io.File

/** The repositories and use cases as AppComponent joins them, against the server stand-in.
 * The main looper runs on its own thread, as on a device: the token task's listener is posted there.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class RepositoriesTest {
    private lateinit var server: LabelingServer
    /**
     * A getter, so each use fetches the component of the current TestApp.app.
     */
    private val component get() = TestApp.app.generatedComponent() as AppComponent

    @Before
    fun setUp() {
        server = TestApp.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> Result<T>.data(): T = if (this is Result.Success) data else throw (this as Result.Failure).exception

    @Test
    fun signInStateAndUserName() = runBlocking {
        val auth = AppComponent.authRepository(component)
        // Before signIn the check yields false; afterwards it yields true and the stored name.
        assertEquals(false, CheckUserSignIn(auth).check().data())
        TestApp.signIn("u1", "Ann")
        assertEquals(true, CheckUserSignIn(auth).check().data())
        assertEquals("Ann", GetUserName(auth)().data())
    }

    @Test
    fun tutorialAndQuizFinishedPerUser() = runBlocking {
        TestApp.signIn("u1", "Ann")
        val account = AppComponent.accountRepository(component)
        // GetUserStateAction takes a scope, so each call gets a fresh coroutineScope that returns
        // only once its work is done.
        val state = suspend { coroutineScope { GetUserStateAction(account)(this).data() } }
        // The state moves from tutorial to quiz to session as each finished action runs, while
        // user u2 stays at the tutorial.
        assertEquals(StartTutorialState.INSTANCE, state())
        TutorialFinishedAction(account).finished()
        assertEquals(StartQuizState.INSTANCE, state())
        coroutineScope { QuizFinishedAction(account)(this) }
        assertEquals(StartSessionState.INSTANCE, state())
        assertEquals(StartTutorialState.INSTANCE, component.accountLocalDataSource.get().getUserState("u2").data())
    }

    @Test
    fun newSessionIsStoredAndCurrent() = runBlocking {
        TestApp.signIn("u1", "Ann")
        val sessions = component.sessionRepository()
        val created = sessions.createSession().data()
        assertEquals(created.id, sessions.getCurrentSession().data()!!.id)
        assertEquals(listOf(created.id), sessions.loadSessions().data().map { it.id })
    }

    @Test
    fun itemsLoadedDownloadedAnsweredUploadedAndCounted() = runBlocking {
        TestApp.signIn("u1", "Ann")
        val session = component.sessionRepository().createSession().data()
        val items = component.sessionItemRepository()
        // both DAOs work on one database, so a write through one reaches the change tracking of the other
        val itemsChanged = CountDownLatch(1)
        (component.sessionDao.get() as SessionDaoImpl).database.invalidationTracker.addObserver(object : InvalidationTracker.Observer("sessions_item") {
            override fun onInvalidated(tables: Set<String>) = itemsChanged.countDown()
        })
        items.loadSessionItems(session).data()
        // await returns false after five seconds with no change, which fails the test.
        assertTrue(itemsChanged.await(5, TimeUnit.SECONDS))
        items.downloadSoundsBySessionId(session.id).data()
        val started = items.startSession(session).data()
        assertEquals(LabelingServer.SESSION_SIZE, started.size)
        // Every started item's local file must hold bytes, so the download step has written each
        // clip.
        assertTrue(started.all { File(it.localFilePath).length() > 0 })
        // The first two items get COUGH. The local labeled count is then 2, and after upload the
        // server's single session also reports 2.
        started.take(2).forEach { SessionItemUpdater(items, UploadSessionItem(it.itemId, "COUGH"), false, session.id)() }
        assertEquals(2, items.queryLabeledAmount(session.id).data())
        items.uploadAnsweredItems().data()
        assertEquals(2, component.sessionRepository().loadSessions().data().single().labeled)
    }

    @Test
    fun sessionWithoutOpenItemsFailsAndSessionsFallBackToLocalWhenUnreachable() = runBlocking {
        TestApp.signIn("u1", "Ann")
        val session = component.sessionRepository().createSession().data()
        val items = component.sessionItemRepository()
        // Before loadSessionItems the session has no local items, so startSession fails with
        // SessionNotFoundError.
        assertTrue((items.startSession(session) as Result.Failure).exception is SessionNotFoundError)
        items.loadSessionItems(session).data()
        items.downloadSoundsBySessionId(session.id).data()
        items.startSession(session).data().forEach { items.localDataSource.updateSessionItem(UploadSessionItem(it.itemId, "COUGH")) }
        // Once every item carries a local answer, startSession fails with EmptySessionException
        // instead.
        assertTrue((items.startSession(session) as Result.Failure).exception is EmptySessionException)
        server.stop()
        // With the server stopped, loadSessions still returns the session created above from local
        // storage.
        assertEquals(listOf(session.id), component.sessionRepository().loadSessions().data().map { it.id })
        // a failed local read ends as a failure too
        component.hyfeDatabase().openHelper.writableDatabase.execSQL("ALTER TABLE sessions RENAME TO sessions_gone")
        assertTrue(component.sessionRepository().loadSessions() is Result.Failure)
    }

    @Test
    fun newSessionFailsWhenItsItemsCannotBeStored() = runBlocking(Dispatchers.Main) {
        TestApp.signIn("u1", "Ann")
        // a store that takes no more items, as a full disk leaves it
        component.hyfeDatabase().openHelper.writableDatabase.execSQL(
            "CREATE TRIGGER full_store BEFORE INSERT ON sessions_item BEGIN SELECT RAISE(ABORT, 'disk full'); END")
        val model = SessionViewModel(component.sessionRepository(), component.sessionItemRepository(), component.networkHelper.get(), component.sessionFileStorage.get())
        val failure = StartNewSessionCoroutine(model).run() as Result.Failure
        assertTrue(failure.exception.message!!.contains("disk full"))
    }

    @Test
    fun quizStartsWithItsClipsDownloaded() = runBlocking {
        TestApp.signIn("u1", "Ann")
        val quizApi = component.retrofit.get().create(QuizApi::class.java)
        // The quiz repository is built by hand from the component's Retrofit, download manager,
        // file storage and sessions path.
        val quiz = QuizRepositoryImpl(RemoteQuizDataSource(quizApi), component.downloadManager(), component.sessionFileStorage.get(), component.sessionsPath.get())
        val items = quiz.startQuiz().data()
        assertTrue(items.isNotEmpty())
        assertTrue(items.all { File(it.path).length() > 0 })
    }
}
