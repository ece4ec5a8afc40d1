/*
 * Checks app resources without running the app. Each listed view binding must inflate against its
 * layout under the app theme. The navigation graph must inflate with the expected start
 * destination, actions and argument. The graph test also builds an unstarted FragmentActivity only
 * to obtain a fragment manager for the FragmentNavigator.
 */
package com.dradavia.labeling

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import com.dradavia.labeling.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    /**
     * Theme attributes that the layouts reference resolve against this theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_HyfeLabeling)

    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        // bind() throws "Missing required view with ID" for a view the layout lacks, ClassCastException for a wrong type.
        // activity_main is left to MainActivity: its FragmentContainerView inflates only inside a FragmentActivity.
        // fragment_quizes/session/tutorial are left to their screens: CustomMainPanel needs a Hilt activity.
        val inflater = LayoutInflater.from(context)
        // Each entry is a binding's inflate function; any exception from inflating or binding
        // fails the test.
        listOf<(LayoutInflater) -> ViewBinding>(
            DialogHyfeBinding::inflate, FragmentAccountBinding::inflate, FragmentAuthorizationBinding::inflate,
            FragmentDashboardBinding::inflate, FragmentHeadphoneBinding::inflate, FragmentSessionListBinding::inflate,
            FragmentStateBinding::inflate, FragmentWelcomeBinding::inflate, ItemSessionExpiredBinding::inflate,
            ItemSessionFinishedBinding::inflate, ItemSessionInProgressBinding::inflate, ItemSessionNotSyncedBinding::inflate,
            ItemSoundFileBinding::inflate, LayoutBottomControlPanelBinding::inflate, ViewNoInternetBinding::inflate,
            ViewMainPanelBinding::inflate
        ).forEach { it(inflater) }
    }

    @Test
    fun navigationGraphHasItsDestinationsAndActions() {
        // the stateType argument names its class; the graph inflates once that class is in the build
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).get().supportFragmentManager
        // A fragment navigator must be registered before NavInflater can turn fragment nodes into
        // FragmentNavigator.Destination.
        val provider = NavController(context).navigatorProvider.apply { addNavigator(FragmentNavigator(context, fragments, 1)) }
        val graph = NavInflater(context, provider).inflate(R.navigation.main_nav_graph)
        assertEquals(R.id.main_nav_graph_xml, graph.id)
        // The start destination is identified by its fragment class name, which must be
        // WelcomeFragment.
        assertEquals("com.dradavia.labeling.presentation.welcome.WelcomeFragment",
            (graph.findNode(graph.startDestinationId) as FragmentNavigator.Destination).className)
        // Each triple holds the source node, the action id and the expected destination; a missing
        // node or action fails on the non-null assertion.
        listOf(
            Triple(R.id.welcomeScreen, R.id.action_welcomeScreen_to_dashboardScreen, R.id.dashboardScreen),
            Triple(R.id.welcomeScreen, R.id.action_welcomeScreen_to_authorizationScreen, R.id.authorizationScreen),
            Triple(R.id.authorizationScreen, R.id.action_authorizationScreen_to_dashboardScreen, R.id.dashboardScreen),
            Triple(R.id.dashboardScreen, R.id.action_dashboardScreen_to_sessionFragment, R.id.sessionFragment),
            Triple(R.id.tutorialScreen, R.id.action_tutorialScreen_to_stateScreen, R.id.stateScreen),
            Triple(R.id.stateScreen, R.id.action_global_tutorial, R.id.tutorialScreen),
            Triple(R.id.stateScreen, R.id.action_global_quizes, R.id.quizesScreen),
            Triple(R.id.dashboardScreen, R.id.action_global_session, R.id.sessionFragment)
        ).forEach { (from, action, to) -> assertEquals(to, graph.findNode(from)!!.getAction(action)!!.destinationId) }
        // getValue throws if stateType is absent, and the argument must not be nullable.
        assertEquals(false, graph.findNode(R.id.stateScreen)!!.arguments.getValue("stateType").isNullable)
    }
}
