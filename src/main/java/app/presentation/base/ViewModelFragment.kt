/*
 * Base for fragments that pair a view binding with a view model. After the view is created, it
 * subscribes to the model's error, loading and no-connection data and maps them to progress and
 * offline views, a timer dialog or an alert. A shared model scoped to the navigation graph holds
 * the authorized flag, which a touch gesture sets and openItemLink reads. Subclasses supply
 * viewModel, assign the progress and offline views, and may override the observation and dialog
 * hooks.
 */
package app.presentation.base

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBinding
import app.ui.headphone.HeadphoneDialogFragment
import com.dradavia.labeling.R
import com.dradavia.labeling.domain.models.timer.LimitData
import com.dradavia.labeling.presentation.SharedViewModel
import com.dradavia.labeling.presentation.timer.TimerDialogFragment
import com.karumi.dexter.Dexter
import domain.exception.LimitExceededException
import domain.model.session.SessionItem
import app.utils.TimeFormatter.showToast
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class ViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : BaseBindingFragment<VB>() {
    abstract val viewModel: VM

    @JvmField
    var progressView: View? = null

    @JvmField
    var noInternetView: View? = null

    @JvmField
    var loading = true

    // Three quick touches switch cheat mode on; the count is reset after a short pause.
    @JvmField
    val cheatModeTouchListener = object : View.OnTouchListener {
        // Counts raw touch events, not taps, so one down-move-up sequence can already reach three.
        private val tapCount = AtomicInteger()

        private var resetJob: Job? = null

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            resetJob?.cancel()
            // Each event restarts a 200 ms countdown, so only events closer together than that add
            // up. For example, events at 0, 80 and 150 ms switch cheat mode on, while a 250 ms gap
            // resets the count to zero.
            resetJob = lifecycleScope.launch(Dispatchers.Main) {
                delay(CHEAT_MODE_RESET_DELAY)
                tapCount.set(0)
            }
            // The check is for exactly 3, so events 4, 5 and so on do not show the toast again
            // until the count resets.
            if (tapCount.incrementAndGet() == 3) {
                sharedViewModel.mutableAuthorized.value = true
                requireContext().showToast("Cheat mode was on")
            }
            // Returning false leaves the event unconsumed, so the touched view still handles it
            // normally.
            return false
        }
    }

    var headphoneDialog: HeadphoneDialogFragment? = null

    /**
     * This model is shared by every fragment in the same navigation graph, so an authorized flag
     * set here is visible to the others.
     */
    val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.main_nav_graph_xml) { defaultViewModelProviderFactory }

    @JvmOverloads
    protected fun requestStoragePermissions(
        permissions: List<String> = listOf(
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
        ),
        onGranted: () -> Unit
    ) {
        Dexter.withContext(requireContext())
            .withPermissions(permissions)
            .withListener(
                PermissionsListener(
                    this,
                    permissions,
                    onGranted
                )
            )
            .onSameThread()
            .check()
    }

    // In cheat mode the item's answer is shown to the user.
    fun openItemLink(item: SessionItem) {
        if (!item.answer.isNullOrBlank() && sharedViewModel.authorized.value == true) {
            requireContext().showToast(item.answer)
        }
    }

    /**
     * A true value dismisses and drops any headphone dialog. A false value creates one only if
     * none is held, so repeated false calls do not stack dialogs.
     */
    open fun setLoading(value: Boolean) {
        loading = value

        if (value) {
            headphoneDialog?.apply {
                dismiss()

                headphoneDialog = null
            }
        } else if (headphoneDialog == null) {
            headphoneDialog = HeadphoneDialogFragment()
            headphoneDialog?.show(parentFragmentManager, "dialog_tag")
        }
    }

    open fun observeViewModel() {
        viewModel.apply {
            // Null errors are ignored. Timeouts and unknown hosts count as offline, and limit
            // errors open the timer dialog with a no-op dismiss callback.
            error.observe(viewLifecycleOwner) {
                it?.let { error ->
                    when {
                        error is SocketTimeoutException || error is UnknownHostException ->
                            noInternetView?.isVisible = true
                        error is LimitExceededException -> {
                            showTimerDialog(error.limitData) {}
                        }
                        else -> showError(error)
                    }
                }
            }

            loading.observe(viewLifecycleOwner) {
                progressView?.isVisible = it
            }

            noConnection.observe(viewLifecycleOwner) {
                noInternetView?.isVisible = it
            }
        }
    }

    fun setProgressView(view: View?) {
        progressView = view
        // An empty click listener makes the overlay clickable, so taps on it do not reach the
        // views beneath.
        view?.setOnClickListener {}
    }

    open fun showError(error: Throwable?) {
        android.app.AlertDialog.Builder(requireContext())
            .setTitle("Error")
            .setMessage(error?.message ?: "Unknown error")
            .setPositiveButton("Ok", null)
            .show()
    }

    open fun showTimerDialog(limitData: LimitData, doOnDismiss: () -> Unit) {
        TimerDialogFragment().apply {
            // The limit data travels in the arguments under the "data" key, so it comes back after
            // the dialog is recreated.
            arguments = bundleOf("data" to limitData)
            onFinished = doOnDismiss
            show(this@ViewModelFragment.parentFragmentManager, "dialog_tag")
        }
    }

    override fun onStart() {
        super.onStart()
        onStarted()
    }

    /**
     * Empty hook run on every onStart, for subclasses to override.
     */
    override fun onStarted() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so viewLifecycleOwner exists. The observers stop when the view is
        // destroyed and are added again for each new view.
        observeViewModel()
    }

    companion object {
        private const val CHEAT_MODE_RESET_DELAY = 200L

        const val DEFAULT_INDEX = 0
    }
}
