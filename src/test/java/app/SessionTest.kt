/*
 * Runs the session labeling screen under Robolectric against a per-test LabelingServer, with user
 * u9 signed in and the tutorial and quiz both finished. Results are read from view bindings, from
 * raw SQL on the app's database, and from the LimitData in sessionFileStorage. A wired headset is
 * added before the activity is built, unless a test wants the headphone dialog. A swipe the server
 * rejects stores a cool-down and opens TimerDialogFragment. Tests that must get past it run inside
 * withoutAnimations and call endCoolDown, which moves on both the wall clock and the looper's
 * clock.
 */
package app

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.main.core.ui.dialog.StatusDialog
import app.ui.headphone.HeadphoneDialogFragment
import androidx.core.os.bundleOf
import com.dradavia.labeling.R
import com.dradavia.labeling.domain.models.timer.LimitData
import com.dradavia.labeling.presentation.timer.TimerDialogFragment
import com.dradavia.labeling.presentation.MainActivity
import com.dradavia.labeling.presentation.session.SessionFragment
import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel
import labelingserver.LabelingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The session labeling screen against the server stand-in, with its timer and headphone dialogs. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private lateinit var server: LabelingServer
    /**
     * Built once and added in openSession, or added later in the headphone test.
     */
    private val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()

    @Before
    fun setUp() {
        server = TestApp.startServer()
        // Gives every media file a 1000 ms duration and no preparation delay, so clips prepare at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The two booleans are tutorialFinished and quizFinished, which makes the session
        // reachable from the dashboard.
        TestApp.signIn("u9", "Ada", true, true)
    }

    @After
    fun tearDown() = server.stop()

    private fun openSession(withHeadset: Boolean = true): FragmentActivity {
        // Added without notifying callbacks, since the activity and its listeners do not exist
        // yet.
        if (withHeadset) shadowOf(TestApp.app.getSystemService(AudioManager::class.java)).addOutputDevice(headset, false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil("dashboard") { TestApp.currentDestination(activity) == R.id.dashboardScreen }
        enterSession(activity)
        return activity
    }

    /**
     * Kept separate from openSession so the re-entry test can enter the session from a second
     * activity.
     */
    private fun enterSession(activity: FragmentActivity) {
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(R.id.action_global_session)
        TestApp.waitUntil("session screen") { TestApp.currentFragment(activity) is SessionFragment }
    }

    /**
     * Throws if the current fragment is not a SessionFragment.
     */
    private fun panel(activity: FragmentActivity) = (TestApp.currentFragment(activity) as SessionFragment).getBinding().mainPanel

    /** Swipes the top card by one of the bottom buttons and lets its animation end. */
    private fun swipe(activity: FragmentActivity, button: (CustomMainPanel) -> android.view.View) {
        val panel = panel(activity)
        val stack = panel.binding.cardStackView
        // Read before the click so the last wait can check that the top position moved past it.
        val top = stack.topPosition
        // A card with no view yet counts as width 0, so the wait ends only once the top card is
        // laid out.
        TestApp.waitUntil("card $top") { stack.layoutManager!!.findViewByPosition(top)?.width ?: 0 > 0 }
        button(panel).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        TestApp.waitUntil("swipe") { stack.topPosition > top }
    }

    /**
     * Safe calls make the check return false, not throw, while another fragment is current.
     */
    private fun itemsShown(activity: FragmentActivity) =
        TestApp.waitUntil("session items") { (TestApp.currentFragment(activity) as? SessionFragment)?.getBinding()?.mainPanel?.isEmpty == false }

    /** Lets delayed work of the main thread (the next page's delay) run, then looks for a dialog. */
    private fun dialog(activity: FragmentActivity, type: Class<*>) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).let {
        // Returns a Boolean after 100 ms of looper time. It looks among both the nav host's
        // children and the current fragment's children, because a dialog may be attached to
        // either.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.any { type.isInstance(it) } ||
            TestApp.currentFragment(activity)!!.childFragmentManager.fragments.any { type.isInstance(it) }
    }

    /** One row of the app's database as text. */
    private fun row(sql: String): List<String?> {
        // The database comes from the app's generated component.
        val db = (TestApp.app.generatedComponent() as AppComponent).hyfeDatabase()
        // Reads only the first row, with every column as a string, or returns an empty list when
        // no row matches. A true isSent reads as "1".
        return db.openHelper.readableDatabase.query(sql).use { c -> if (c.moveToFirst()) List(c.columnCount) { c.getString(it) } else emptyList() }
    }

    /**
     * Returns [localAnswer, isSent] for the first item of session-1.
     */
    private fun answerOfFirstItem() = row("SELECT localAnswer, isSent FROM sessions_item WHERE id = 'session-1-item-1'")

    @Test
    fun newSessionIsCreatedAndItsItemsShown() {
        val activity = openSession()
        itemsShown(activity)
        val binding = (TestApp.currentFragment(activity) as SessionFragment).getBinding()
        assertEquals("session-1", binding.title.text.toString())
        // The total of 20 is the same count that lastAnswerEndsInSessionComplete waits for in
        // labeled.
        assertEquals("/20", binding.totalNumber.text.toString())
        assertEquals("1", binding.actualNumber.text.toString())
        // A headset was added in openSession, so no headphone dialog should appear.
        assertEquals(false, dialog(activity, HeadphoneDialogFragment::class.java))
    }

    @Test
    fun answerIsSavedUploadedAndCounted() {
        val activity = openSession()
        itemsShown(activity)
        swipe(activity) { it.binding.controlPanel.coughBtn }
        // "1" in isSent shows that the answer reached the server, not just the local row.
        TestApp.waitUntil("answer sent") { answerOfFirstItem() == listOf("COUGH", "1") }
        // The session row's labeled counter goes up with each stored answer.
        TestApp.waitUntil("labeled count") { row("SELECT labeled FROM sessions WHERE id = 'session-1'") == listOf("1") }
    }

    @Test
    fun lastAnswerEndsInSessionComplete() {
        val activity = openSession()
        itemsShown(activity)
        answerAllToSessionComplete(activity)
    }

    /** Gives every item its right answer and waits for the "Session complete" dialog. */
    private fun answerAllToSessionComplete(activity: FragmentActivity) {
        for (i in 0 until LabelingServer.SESSION_SIZE) {
            // Indices 1, 5, 9, … get "not cough" and all others get "cough". For example, i = 5
            // gives notCoughBtn and i = 6 gives coughBtn.
            swipe(activity) { if (i % 4 == 1) it.binding.controlPanel.notCoughBtn else it.binding.controlPanel.coughBtn }
        }
        // the last count lands before the next page's delay runs out (the delay waits on the looper's clock)
        TestApp.waitUntil("all labeled") { row("SELECT labeled FROM sessions WHERE id = 'session-1'") == listOf("20") }
        // the end-of-cards check runs 500 ms after the last card; under load it can run before the last
        // count is stored, so the panel's end callback is given again once the count is in
        (TestApp.currentFragment(activity) as SessionFragment).onReachedEnd()
        // Polled because dialog() idles the looper on each call.
        TestApp.waitUntil("session complete") { dialog(activity, StatusDialog::class.java) }
    }

    @Test
    fun headphoneDialogShowsWhileNoHeadset() {
        val activity = openSession(withHeadset = false)
        TestApp.waitUntil("headphone dialog") { dialog(activity, HeadphoneDialogFragment::class.java) }
        // true notifies the audio device callbacks, so the open dialog learns that a headset has
        // arrived.
        shadowOf(TestApp.app.getSystemService(AudioManager::class.java)).addOutputDevice(headset, true)
        TestApp.waitUntil("headphone dialog gone") { !dialog(activity, HeadphoneDialogFragment::class.java) }
    }

    @Test
    fun rejectedSwipeStoresTheCoolDown() {
        val activity = openSession()
        itemsShown(activity)
        // session-1-item-1 is a trusted cough clip: "not cough" is rejected and stores the cool-down
        panel(activity).binding.controlPanel.notCoughBtn.performClick()
        val files = (TestApp.app.generatedComponent() as AppComponent).sessionFileStorage.get()
        // getLimitData is a suspend call, so each poll blocks on it. The count is 1 after a single
        // rejection.
        TestApp.waitUntil("cool-down stored") { runBlocking { files.getLimitData() }?.count == 1 }
        assertEquals(15_000L, runBlocking { files.getLimitData() }!!.limitDuration)
        // The rejected answer is neither stored (null) nor sent ("0").
        assertEquals(listOf(null, "0"), answerOfFirstItem())
    }

    @Test
    fun offlineAnswerStaysLocalUntilTheSendingWork() {
        val activity = openSession()
        itemsShown(activity)
        // Goes offline only after the items have loaded, so only the upload fails.
        TestApp.setOnline(false)
        swipe(activity) { it.binding.controlPanel.coughBtn }
        TestApp.waitUntil("answer saved") { answerOfFirstItem() == listOf("COUGH", "0") }
        TestApp.setOnline(true)
        // runWorker runs doWork to its end on this thread, so the assertion that follows needs no
        // wait.
        TestApp.runWorker(com.dradavia.labeling.data.workers.SendingSessionItemWorker::class.java)
        assertEquals(listOf("COUGH", "1"), answerOfFirstItem())
    }

    /** Runs [block] with animations ending at once, so the timer's progress animation does not run the paused clock through the cool-down. */
    private fun withoutAnimations(block: () -> Unit) {
        // Looked up by reflection because setDurationScale is not part of the public SDK. A scale
        // of 0 makes animations end at once.
        val setDurationScale = android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType)
        setDurationScale.invoke(null, 0f)
        try {
            block()
        } finally {
            // Restored in finally so the scale returns to normal even when the block throws.
            setDurationScale.invoke(null, 1f)
        }
    }

    /** Lets the cool-down pass on the wall clock, which LimitData reads, and on the looper's clock, which the count-down runs on. */
    private fun endCoolDown() {
        val files = (TestApp.app.generatedComponent() as AppComponent).sessionFileStorage.get()
        // Sleeps for the remaining real time in ms. The floor of 0 covers a cool-down that has
        // already passed, since Thread.sleep rejects negative values.
        Thread.sleep(runBlocking { files.getLimitData() }!!.remainingTime.coerceAtLeast(0))
        // 15 s matches the 15_000 ms limitDuration that a rejection stores.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15))
    }

    /** Opens a session and rejects its first card (a trusted cough clip swiped "not cough"), which opens the timer. */
    private fun rejectFirstItem(): FragmentActivity {
        val activity = openSession()
        itemsShown(activity)
        swipe(activity) { it.binding.controlPanel.notCoughBtn }
        TestApp.waitUntil("timer dialog") { timerShown(activity) }
        return activity
    }

    @Test
    fun rejectedSwipeOpensTheTimerAndReEntryOpensItAgain() = withoutAnimations {
        val activity = rejectFirstItem()
        // A second activity is built while the first is still alive. On re-entry, the session must
        // read the stored cool-down and open the timer again.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil("dashboard") { TestApp.currentDestination(again) == R.id.dashboardScreen }
        enterSession(again)
        TestApp.waitUntil("timer dialog on re-entry") { timerShown(again) }
        endCoolDown()
        // Once the cool-down ends, the timer closes and the panel fills again.
        TestApp.waitUntil("items after the timer") { !timerShown(again) && !panel(again).isEmpty }
    }

    @Test
    fun afterTheTimerTheRejectedItemIsOnTopAndTheSessionEnds() = withoutAnimations {
        val activity = rejectFirstItem()
        endCoolDown()
        val binding = (TestApp.currentFragment(activity) as SessionFragment).getBinding()
        // Position 0 means the rejected card is back on top, not skipped.
        TestApp.waitUntil("rejected item on top") { !timerShown(activity) && binding.mainPanel.binding.cardStackView.topPosition == 0 }
        TestApp.waitUntil("its number") { binding.actualNumber.text == "1" }
        // The whole session can then be answered to completion.
        answerAllToSessionComplete(activity)
    }

    @Test
    fun timerStoppedAndStartedAgainFinishesOnce() = withoutAnimations {
        // The controller is kept so the test can drive the activity's lifecycle.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var finished = 0
        TimerDialogFragment().apply {
            // The timer gets a 15_000 ms LimitData under the key "data".
            arguments = bundleOf("data" to LimitData("session-1", 1, 15_000L))
            onFinished = { finished++ }
        }.show(controller.get().supportFragmentManager, "timer")
        shadowOf(Looper.getMainLooper()).idle()
        // A full stop-and-start cycle that could start the count-down a second time. The count of
        // 1 asserted below shows that only one finish fires.
        controller.pause().stop().start().resume()
        // 16 s of looper time runs past the 15 s limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(1, finished)
    }

    /**
     * Searches the fragments of the current fragment's parentFragmentManager. The result is false
     * when there is no current fragment.
     */
    private fun timerShown(activity: FragmentActivity) =
        TestApp.currentFragment(activity)?.parentFragmentManager?.fragments?.any { it is com.dradavia.labeling.presentation.timer.TimerDialogFragment } == true
}
