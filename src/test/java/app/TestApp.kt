package app

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.runBlocking
import java.util.UUID
import java.util.concurrent.Executor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.data.remote.api.ServerUrl
import com.dradavia.labeling.R
import com.dradavia.labeling.core.HyfeLabelingApp
import com.google.android.gms.auth.api.signin.GoogleSignInStandIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import labelingserver.LabelingServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** What the screen tests share: the labeling-server stand-in, a signed-in user, waiting for the UI. */
object TestApp {
    val app: HyfeLabelingApp get() = RuntimeEnvironment.getApplication() as HyfeLabelingApp

    /** Starts the server stand-in and points the app's base URL at it; signs the last user out. */
    fun startServer(): LabelingServer {
        FirebaseAuth.getInstance().signOut()
        setOnline(true)
        return LabelingServer.start().also { System.setProperty(ServerUrl.PROPERTY, it.url()) }
    }

    /** The device's default network with or without internet access. */
    fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** A user signed in as the authorization screen leaves them, with the given progress. */
    fun signIn(uid: String, name: String, tutorialFinished: Boolean = false, quizFinished: Boolean = false) {
        val token = GoogleSignInStandIn.accountChosen(uid, name).getStringExtra("id_token")
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
        app.getSharedPreferences("hyfe_labeling_app", Context.MODE_PRIVATE).edit()
            .putString("uid", uid)
            .putBoolean("tutorial_finished_for_$uid", tutorialFinished)
            .putBoolean("quizes_finished_for_$uid", quizFinished)
            .commit()
    }

    /** Runs the main looper (background work runs on its own threads) until [condition] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun currentDestination(activity: FragmentActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** The fragment the nav host shows now. */
    fun currentFragment(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** The visible texts of the activity's window, in layout order. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Creates the worker through the app's own worker factory and runs its doWork. */
    fun runWorker(worker: Class<out CoroutineWorker>): ListenableWorker.Result {
        val executor = Executor { it.run() }
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), app.workerFactory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val created = app.workerFactory.createWorker(app, worker.name, params) as CoroutineWorker
        return runBlocking { created.doWork() }
    }
}
