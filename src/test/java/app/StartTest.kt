/*
 * Checks where MainActivity lands at launch and the Google sign-in on the authorization screen,
 * each against a fresh LabelingServer. startServer also signs out and sets the network online. The
 * sign-in tests tap the login button, take the intent Robolectric recorded as started for result,
 * and return GoogleSignInStandIn.accountChosen to the activity as its result. Outcomes are read
 * from the nav controller's current destination, the uid stored in the app's preferences, and
 * WorkManager's unique work.
 */
package app

import android.app.Activity
import androidx.work.WorkManager
import com.dradavia.labeling.R
import com.dradavia.labeling.presentation.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignInStandIn
import labelingserver.LabelingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View

/** The start through the welcome screen, and signing in on the authorization screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: LabelingServer

    @Before
    fun setUp() {
        // startServer signs any previous user out, so each test starts signed out unless it calls
        // signIn.
        server = TestApp.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signedOutStartLandsOnAuthorization() {
        // No signIn here, so launch leads to the authorization screen.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil("authorization") { TestApp.currentDestination(activity) == R.id.authorizationScreen }
    }

    @Test
    fun signedInStartLandsOnDashboard() {
        // With a stored user, launch goes to the dashboard even though tutorialFinished and
        // quizFinished keep their default of false.
        TestApp.signIn("u1", "Ada")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil("dashboard") { TestApp.currentDestination(activity) == R.id.dashboardScreen }
    }

    @Test
    fun signInStoresTheUserEnqueuesSyncAndNavigates() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil("authorization") { TestApp.currentDestination(activity) == R.id.authorizationScreen }
        activity.findViewById<View>(R.id.auth_login_btn).performClick()
        // Robolectric records the sign-in intent instead of starting it. Its intent is then used
        // to send back a result.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, GoogleSignInStandIn.accountChosen("u2", "Grace"))
        TestApp.waitUntil("dashboard") { TestApp.currentDestination(activity) == R.id.dashboardScreen }
        // 0 is Context.MODE_PRIVATE. The uid key is the one signIn writes.
        assertEquals("u2", TestApp.app.getSharedPreferences("hyfe_labeling_app", 0).getString("uid", null))
        val workManager = WorkManager.getInstance(activity)
        val work = workManager.getWorkInfosForUniqueWork("com.dradavia.labeling.data.workers.SyncWithRemoteWorker").get()
        // Exactly one unique work entry shows that sign-in enqueued the sync once.
        assertEquals(1, work.size)
        // the work would run on WorkManager's own threads after this test has ended (WorkersTest runs it)
        workManager.cancelUniqueWork("com.dradavia.labeling.data.workers.SyncWithRemoteWorker").result.get()
    }

    @Test
    fun offlineSignInShowsNoInternet() {
        // Offline before launch, so the sign-in result arrives with no internet.
        TestApp.setOnline(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil("authorization") { TestApp.currentDestination(activity) == R.id.authorizationScreen }
        activity.findViewById<View>(R.id.auth_login_btn).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, GoogleSignInStandIn.accountChosen("u3", "Alan"))
        TestApp.waitUntil("no-internet view") { activity.findViewById<View>(R.id.authNoInternetView).visibility == View.VISIBLE }
        // The screen stays on authorization, and no uid is stored.
        assertEquals(R.id.authorizationScreen, TestApp.currentDestination(activity))
        assertEquals(null, TestApp.app.getSharedPreferences("hyfe_labeling_app", 0).getString("uid", null))
    }
}
