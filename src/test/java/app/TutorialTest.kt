/*
 * Drives the tutorial screen through MainActivity under Robolectric, against a LabelingServer
 * started in setUp and stopped in tearDown, with user t1 signed in and storage permissions
 * granted. openTutorial reaches the first card from the dashboard's state screen. swipe clicks a
 * bottom-panel button and then advances the paused main looper so the card can move. The tests
 * check the hint and counter on each card, the finished flag in shared preferences, the
 * wrong-swipe status with the card's return, and the MediaPlayer states behind the play button.
 */
package app

import android.Manifest
import android.os.Looper
import android.view.View
import com.dradavia.labeling.R
import com.dradavia.labeling.presentation.MainActivity
import com.dradavia.labeling.presentation.tutorial.TutorialFragment
import labelingserver.LabelingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The tutorial's three cards on the card swiper panel, from the state screen back to it. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private lateinit var server: LabelingServer

    @Before
    fun setUp() {
        server = TestApp.startServer()
        TestApp.signIn("t1", "Tess")
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = server.stop()

    /** The dashboard's state screen button opens the tutorial; its intro gives way to the first card. */
    private fun openTutorial(): Pair<MainActivity, TutorialFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApp.waitUntil("state screen") { activity.findViewById<View>(R.id.positiveBtn) != null }
        activity.findViewById<View>(R.id.positiveBtn).performClick()
        TestApp.waitUntil("tutorial") { TestApp.currentDestination(activity) == R.id.tutorialScreen }
        val fragment = TestApp.currentFragment(activity) as TutorialFragment
        // Main looper time moves on by two seconds, so posts delayed within that window run before
        // the card stack is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestApp.waitUntil("first card") { fragment.binding.mainPanel.binding.cardStackView.layoutManager!!.findViewByPosition(0) != null }
        return activity to fragment
    }

    /** Swipes the top card with a bottom button and lets the card's animation run. */
    private fun swipe(fragment: TutorialFragment, button: Int) {
        fragment.binding.mainPanel.findViewById<View>(button).performClick()
        // 300 ms of looper time lets the swipe play out before the caller reads the counter or the
        // top position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun rightSwipesFinishTheTutorial() {
        val (activity, fragment) = openTutorial()
        val hints = mutableListOf<String>()
        // withIndex gives 0-based positions, so the counter must read 1, 2 and 3 while the buttons
        // go cough, not cough, not sure.
        for ((position, button) in listOf(R.id.coughBtn, R.id.notCoughBtn, R.id.notSureBtn).withIndex()) {
            TestApp.waitUntil("card ${position + 1}") { fragment.binding.tutorialCounter.text == "${position + 1}" }
            hints += fragment.binding.tutorialLabel.text.toString()
            swipe(fragment, button)
        }
        // Cough is expected to pair with swipe right, not cough with swipe left and not sure with
        // swipe top.
        assertEquals(listOf(R.string.swipe_right, R.string.swipe_left, R.string.swipe_top).map(activity::getString), hints)
        TestApp.waitUntil("state screen") { TestApp.currentDestination(activity) == R.id.stateScreen }
        // The flag is read under a key built from the id t1 signed in at setUp.
        TestApp.waitUntil("tutorial marked finished") {
            TestApp.app.getSharedPreferences("hyfe_labeling_app", 0).getBoolean("tutorial_finished_for_t1", false)
        }
        assertTrue(TestApp.texts(activity).contains(activity.getString(R.string.state_finish_tutorial_description)))
        activity.findViewById<View>(R.id.positiveBtn).performClick()
        TestApp.waitUntil("quiz") { TestApp.currentDestination(activity) == R.id.quizesScreen }
    }

    @Test
    fun wrongSwipeShowsTheStatusAndKeepsTheCard() {
        val (activity, fragment) = openTutorial()
        // The first card takes the cough button, so not cough is a wrong swipe that must set the
        // status text and wrongSwipe.
        swipe(fragment, R.id.notCoughBtn)
        assertEquals(activity.getString(R.string.oops), fragment.binding.mainPanel.binding.cardSwipeStatus.text.toString())
        assertTrue(fragment.wrongSwipe)
        // After a wrong swipe the card comes back to top position 0, and the right button then
        // moves on to card 2.
        TestApp.waitUntil("card back") { fragment.binding.mainPanel.binding.cardStackView.topPosition == 0 }
        swipe(fragment, R.id.coughBtn)
        TestApp.waitUntil("card 2") { fragment.binding.tutorialCounter.text == "2" }
    }

    @Test
    fun playAndPauseGoThroughMediaPlayer() {
        // The host knows the bundled clip: its descriptor (by offset) is given a one-second media info.
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        // The descriptor is registered under its transformed key with a 1000 ms duration and no
        // preparation delay, and use closes it afterward.
        TestApp.app.assets.openFd("001.m4a").use {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length), MediaInfo(1000, 0))
        }
        val (_, fragment) = openTutorial()
        val panel = fragment.binding.mainPanel
        val play = panel.binding.cardStackView.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.controllBtn)
        // The player is expected to be STARTED only after the second click; a third click leaves
        // it PAUSED.
        play.performClick()
        play.performClick()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(panel.player).state)
        play.performClick()
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(panel.player).state)
    }
}
