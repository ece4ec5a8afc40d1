/*
 * Runs the quiz screen of MainActivity under Robolectric against a LabelingServer started for each
 * test, with user q1 signed in and the tutorial finished. Each test builds the activity, waits for
 * the dashboard, navigates to the quiz and then polls through TestApp.waitUntil, which idles the
 * main looper between checks. It checks the StatusDialog after all 50 cards, the stored quiz flag,
 * the path to settings after a permission refusal, or the reload once the network returns. Tests
 * that expect questions grant the storage permissions before openQuiz. The refusal test grants
 * none and answers the Dexter permission activity itself.
 */
package app

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.main.core.ui.dialog.StatusDialog
import com.dradavia.labeling.R
import com.dradavia.labeling.presentation.MainActivity
import com.dradavia.labeling.presentation.quizes.QuizesFragment
import com.dradavia.labeling.presentation.states.FinishedTutorialState
import com.hyfe.android.cardstackview.Direction
import com.karumi.dexter.DexterActivity
import labelingserver.LabelingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The quiz screen against the server stand-in, its success and fail dialogs. */
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private lateinit var server: LabelingServer
    /**
     * Granted before the quiz opens in three tests. In the fourth, the same array goes to
     * onRequestPermissionsResult, so each result lines up with its permission.
     */
    private val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * A getter that reads the preferences again on each use, so waitUntil polls see later writes.
     * The file name matches the one TestApp.signIn writes.
     */
    private val prefs get() = TestApp.app.getSharedPreferences("hyfe_labeling_app", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Runs before signIn because startServer signs out of FirebaseAuth, which would undo a
        // sign-in made earlier.
        server = TestApp.startServer()
        // The uid q1 forms the key quizes_finished_for_q1 that the tests read. The quiz flag keeps
        // its default of false, so the quiz starts unfinished.
        TestApp.signIn("q1", "Quinn", tutorialFinished = true)
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the quiz the way the state screen does, from that screen after the tutorial when [fromStateScreen]. */
    private fun openQuiz(fromStateScreen: Boolean = false): Pair<MainActivity, QuizesFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil("dashboard") { TestApp.currentDestination(activity) == R.id.dashboardScreen }
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Pushes the state screen first, so the quiz sits above it on the back stack as it does
        // after the tutorial.
        if (fromStateScreen) navController.navigate(R.id.stateScreen, bundleOf("stateType" to FinishedTutorialState.INSTANCE))
        navController.navigate(R.id.action_global_quizes)
        TestApp.waitUntil("quiz") { TestApp.currentFragment(activity) is QuizesFragment }
        // The cast holds because the waitUntil just above only returns once the current fragment
        // is a QuizesFragment.
        return activity to TestApp.currentFragment(activity) as QuizesFragment
    }

    /**
     * Allows 60 s instead of waitUntil's default 15 s for all 50 questions to reach the adapter.
     */
    private fun waitForQuestions(fragment: QuizesFragment) =
        TestApp.waitUntil("50 questions", 60_000) { fragment.getBinding().mainPanel.adapter.itemCount == 50 }

    /** Swipes every card, the first [wrong] ones against their answer, and returns the dialog shown at the end. */
    private fun answerAll(fragment: QuizesFragment, wrong: Int): StatusDialog {
        val panel = fragment.getBinding().mainPanel
        for (position in 0 until 50) {
            // Items whose answer is "cough", in any case, go Right and all others go Left. For
            // example, "Cough" goes Right and "noise" goes Left.
            val right = if (panel.getItem(position).answer.equals("cough", ignoreCase = true)) Direction.Right else Direction.Left
            val stack = panel.binding.cardStackView
            // submitItem acts on the top card, so the test waits until card [position] is on top
            // and laid out.
            TestApp.waitUntil("card $position") { stack.topPosition == position && stack.layoutManager!!.findViewByPosition(position) != null }
            // Cards below [wrong] are swiped Top instead of their answer's direction. With wrong =
            // 10, cards 0 to 9 go Top and the other 40 get their answer.
            panel.submitItem(if (position < wrong) Direction.Top else right)
            // Moves the main looper's clock on 300 ms so the swipe animation ends before the next
            // card is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        TestApp.waitUntil("dialog") { fragment.childFragmentManager.findFragmentByTag("dialog_tag") is StatusDialog }
        return fragment.childFragmentManager.findFragmentByTag("dialog_tag") as StatusDialog
    }

    @Test
    fun fortyRightAnswersPassTheQuiz() {
        shadowOf(TestApp.app).grantPermissions(*permissions)
        val (activity, fragment) = openQuiz(fromStateScreen = true)
        waitForQuestions(fragment)
        // 40 of 50 answered by their direction gives the success title.
        val dialog = answerAll(fragment, wrong = 10)
        assertEquals(activity.getString(R.string.dialog_success_title), dialog.requireView().findViewById<android.widget.TextView>(R.id.title).text.toString())
        // Polled, not asserted once, so the flag may be stored after the dialog appears.
        TestApp.waitUntil("quiz marked finished") { prefs.getBoolean("quizes_finished_for_q1", false) }
        dialog.requireView().findViewById<View>(R.id.positiveBtn).performClick()
        TestApp.waitUntil("dashboard after Close") { TestApp.currentDestination(activity) == R.id.dashboardScreen }
    }

    @Test
    fun tooFewRightAnswersFailAndRetryStartsAgain() {
        shadowOf(TestApp.app).grantPermissions(*permissions)
        val (_, fragment) = openQuiz()
        waitForQuestions(fragment)
        // 11 Top swipes leave 39 right answers, one fewer than the passing test. The fail dialog
        // shows its negative button, and the flag stays false.
        val dialog = answerAll(fragment, wrong = 11)
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.negativeBtn).visibility)
        assertFalse(prefs.getBoolean("quizes_finished_for_q1", false))
        // On the fail dialog, the positive button restarts the quiz: the first card is on top
        // again and the counter reads "1".
        dialog.requireView().findViewById<View>(R.id.positiveBtn).performClick()
        TestApp.waitUntil("first card again") { fragment.getBinding().mainPanel.binding.cardStackView.topPosition == 0 && fragment.getBinding().actualNumber.text == "1" }
    }

    @Test
    fun refusedPermissionSendsTheUserToSettings() {
        // No permissions are granted here, so opening the quiz starts Dexter's permission
        // activity.
        val (activity, fragment) = openQuiz()
        // Robolectric records the started intent instead of launching it. The test builds the
        // DexterActivity from that intent.
        val request = shadowOf(activity).nextStartedActivity
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, request).setup().get()
        // -1 is PackageManager.PERMISSION_DENIED, given here for both permissions.
        dexter.onRequestPermissionsResult(42, permissions, IntArray(2) { -1 })
        TestApp.waitUntil("settings") { shadowOf(activity).peekNextStartedActivity()?.action == "android.settings.APPLICATION_DETAILS_SETTINGS" }
        // With permission refused, no questions are loaded into the panel.
        assertTrue(fragment.getBinding().mainPanel.isEmpty)
    }

    @Test
    fun offlineQuizLoadsWhenOnlineAgain() {
        shadowOf(TestApp.app).grantPermissions(*permissions)
        // Offline before opening, so the first load finds no internet.
        TestApp.setOnline(false)
        val (activity, fragment) = openQuiz()
        TestApp.waitUntil("no-internet view") { fragment.getBinding().quizNoInternetView.root.visibility == View.VISIBLE }
        TestApp.setOnline(true)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Calls onAvailable on every registered callback by hand, so the quiz's listener learns
        // that the network is back.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        waitForQuestions(fragment)
    }
}
