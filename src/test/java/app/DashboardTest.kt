/*
 * Robolectric tests that start MainActivity against a LabelingServer started by TestApp. Each test
 * signs in a user through TestApp and waits for screens, texts or toasts. The server is started
 * before each test and stopped after it. The session list test seeds one session of each state
 * through the app's repositories and DAOs. It then checks the row layouts and the labeled counts,
 * and checks that sync turns the unsynced session into a finished one.
 */
package app

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.di.AppComponent
import com.dradavia.labeling.R
import com.dradavia.labeling.data.db.entities.SessionEntity
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem
import com.dradavia.labeling.presentation.MainActivity
import com.karumi.dexter.DexterActivity
import kotlinx.coroutines.runBlocking
import labelingserver.LabelingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The dashboard, its state screen and account tab, and the session list. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var server: LabelingServer
    /**
     * Read from TestApp each time, so it is the injected component of the running app.
     */
    private val component get() = TestApp.app.generatedComponent() as AppComponent

    @Before
    fun setUp() {
        server = TestApp.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds and fully sets up the activity, then waits until navigation is on the dashboard.
     */
    private fun dashboard(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil("dashboard") { TestApp.currentDestination(activity) == R.id.dashboardScreen }
        return activity
    }

    /**
     * Item view types of the rows that are laid out; an absent list gives an empty list. Only
     * attached children count, so the screen height limits what it sees, and the list test uses
     * 1000dp.
     */
    private fun rowKinds(activity: MainActivity): List<Int> {
        val list = activity.findViewById<RecyclerView>(R.id.sessionsList) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)).itemViewType }
    }

    @Test
    fun newUserSeesGreetingAndTheWayToTheTutorial() {
        // Signed in with no tutorial finished, the dashboard greets the user and its positive
        // button opens the tutorial.
        TestApp.signIn("u1", "Ada")
        shadowOf(TestApp.app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val activity = dashboard()
        TestApp.waitUntil("greeting") { "Hello, Ada!" in TestApp.texts(activity) }
        assertTrue(TestApp.texts(activity).containsAll(listOf("Sessions", "Account")))
        activity.findViewById<View>(R.id.positiveBtn).performClick()
        TestApp.waitUntil("tutorial") { TestApp.currentDestination(activity) == R.id.tutorialScreen }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun sessionListShowsEachRowKindAndSyncUploadsAndReloads() {
        TestApp.signIn("u2", "Grace", tutorialFinished = true, quizFinished = true)
        val now = System.currentTimeMillis()
        runBlocking {
            val sessions = component.sessionRepository()
            val items = component.sessionItemRepository()
            val answers = { id: String, n: Int -> (1..n).map { UploadSessionItem("$id-item-$it", "cough") } }
            // The cast throws if createSession fails, which fails the test.
            val finished = (sessions.createSession() as app.result.Result.Success).data.id
            // Finished session: the server receives an answer for every item.
            items.sendAnsweredSessionItem(finished, answers(finished, LabelingServer.SESSION_SIZE))
            val inProgress = (sessions.createSession() as app.result.Result.Success).data.id
            // In progress: only five answers are sent.
            items.sendAnsweredSessionItem(inProgress, answers(inProgress, 5))
            val notSynced = (sessions.createSession() as app.result.Result.Success).data.id
            // Not synced: answered items are stored only locally, so the server has none of them.
            component.sessionItemDao.get().insertItems((1..LabelingServer.SESSION_SIZE).map {
                SessionItemEntity("$notSynced-item-$it", "u2", notSynced, now, false, "", null, it, null, "cough", true, false, 0)
            })
            // setLabeled overwrites the count, so this session is counted as fully labeled
            // locally.
            component.sessionDao.get().setLabeled(notSynced, LabelingServer.SESSION_SIZE)
            // Created 25 hours ago (90,000,000 ms) and expired an hour ago (3,600,000 ms), with 3
            // of 20 labeled, so it shows as expired.
            component.sessionDao.get().insertSession(SessionEntity("old", 3, 20, 0, "u2", now - 90_000_000, now - 3_600_000, null))
        }
        val activity = dashboard()
        TestApp.waitUntil("four row kinds") { rowKinds(activity).size == 4 }
        assertEquals(setOf(R.layout.item_session_finished, R.layout.item_session_in_progress, R.layout.item_session_expired,
            R.layout.item_session_not_synced), rowKinds(activity).toSet())
        assertTrue(TestApp.texts(activity).containsAll(listOf("20/20 labeled", "5/20 labeled", "3/20 labeled")))
        activity.findViewById<View>(R.id.synchronizeDataBtn).performClick()
        // Syncing uploads the local answers. Once the not-synced row is gone, both fully labeled
        // sessions show as finished.
        TestApp.waitUntil("synced session finished") { R.layout.item_session_not_synced !in rowKinds(activity) }
        assertEquals(2, rowKinds(activity).count { it == R.layout.item_session_finished })
        shadowOf(TestApp.app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        assertTrue("Continue session" in TestApp.texts(activity))
        activity.findViewById<View>(R.id.startSessionBtn).performClick()
        TestApp.waitUntil("session") { TestApp.currentDestination(activity) == R.id.sessionFragment }
    }

    @Test
    fun periodicWorkIsScheduledOnce() {
        TestApp.signIn("u3", "Alan")
        // The dashboard is opened twice, and each worker must still have exactly one entry under
        // its class name.
        dashboard()
        dashboard()
        val workManager = WorkManager.getInstance(TestApp.app)
        for (worker in listOf("DownloadSessionItemWorker", "SendingSessionItemWorker", "RemovingSessionItemWorker")) {
            assertEquals(worker, 1, workManager.getWorkInfosForUniqueWork("com.dradavia.labeling.data.workers.$worker").get().size)
        }
    }

    @Test
    fun threeTapsOnTheTitleTurnOnAnswers() {
        TestApp.signIn("u4", "Barbara")
        val activity = dashboard()
        val title = activity.findViewById<View>(R.id.title)
        repeat(3) {
            // Three ACTION_DOWN events, with no ACTION_UP, bring up the toast.
            title.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        }
        assertEquals("Cheat mode was on", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedStoragePermissionSendsTheUserToSettings() {
        TestApp.signIn("u5", "Edsger")
        val activity = dashboard()
        TestApp.waitUntil("state screen") { activity.findViewById<View>(R.id.positiveBtn) != null }
        activity.findViewById<View>(R.id.positiveBtn).performClick()
        // The positive button started the permission activity, which is built here from the intent
        // that was started.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(TestApp.app).nextStartedActivity).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        // Denies every requested permission.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // peekNextStartedActivity does not consume the intent, so the wait can poll until the
        // app-details settings screen is started.
        TestApp.waitUntil("settings") { shadowOf(TestApp.app).peekNextStartedActivity()?.action == "android.settings.APPLICATION_DETAILS_SETTINGS" }
        assertEquals("Please, give permission to continue correct work", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.dashboardScreen, TestApp.currentDestination(activity))
    }
}
