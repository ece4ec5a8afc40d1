/*
 * Shows a full-screen, non-cancelable countdown for a limit read from the "data" argument as
 * LimitData. onViewCreated animates the progress bar linearly up to 100 over the remaining time,
 * starting from the share already used; onStart starts a TimerCountDown ticking each second, and
 * onDestroyView cancels it. limitData re-reads the arguments on every access.
 */
package com.dradavia.labeling.presentation.timer

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import app.timer.TimerCountDown
import com.dradavia.labeling.R
import com.dradavia.labeling.databinding.FragmentTimerBinding
import com.dradavia.labeling.domain.models.timer.LimitData

class TimerDialogFragment : DialogFragment() {
    lateinit var binding: FragmentTimerBinding
    private var countDownTimer: CountDownTimer? = null
    @JvmField
    var onFinished: () -> Unit = {}
    private val limitData: LimitData
        get() = requireArguments().get("data") as LimitData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val start = limitData.startedCounting
        // Compared with System.currentTimeMillis below, so both bounds are read as epoch
        // milliseconds.
        val expectedFinish = limitData.startedCounting + limitData.limitDuration
        val current = System.currentTimeMillis()
        // Percentage of the limit that is still left at this moment
        val progressFrom =
            if (start < expectedFinish && current < expectedFinish) {
                // Example: start 0, duration 60000, now 15000 gives (60000 - 15000) * 100 / 60000
                // = 75, truncated by integer division; a time before start counts as 100, one past
                // the end or a non-positive duration as 0.
                if (current <= start) {
                    100
                } else {
                    ((expectedFinish - current) * 100 / (expectedFinish - start)).toInt()
                }
            } else {
                0
            }
        // The bar starts at the used share, 25 in the example, and reaches 100 when remainingTime
        // runs out.
        ObjectAnimator.ofInt(binding.progress, "progress", 100 - progressFrom, 100).apply {
            duration = limitData.remainingTime
            interpolator = LinearInterpolator()
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_timer, container, false)
        binding = FragmentTimerBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            isCancelable = false
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Ticks once a second for remainingTime. The timer is cancelled in onDestroyView.
        // A restart without a new view (stopped and started again) replaces the running one.
        countDownTimer?.cancel()
        countDownTimer = TimerCountDown(this, limitData.remainingTime, 1000L).start()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
