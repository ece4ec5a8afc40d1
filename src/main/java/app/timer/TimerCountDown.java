/*
 * Counts down for a TimerDialogFragment, writing the remaining time into its timer text view on
 * each tick, and at the end firing the fragment's onFinished callback before dismissing the
 * dialog.
 */
package app.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.utils.TimeFormatter;

import com.dradavia.labeling.databinding.FragmentTimerBinding;
import com.dradavia.labeling.presentation.timer.TimerDialogFragment;

public final class TimerCountDown extends CountDownTimer {
    public final TimerDialogFragment fragment;

    @Override
    public void onFinish() {
        TimerDialogFragment fragment = this.fragment;
        fragment.onFinished.invoke();
        // Allowing state loss lets the dismiss go through even if the host state has already been
        // saved.
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        FragmentTimerBinding binding = this.fragment.binding;
        TextView timerView = binding.timer;
        timerView.setText(TimeFormatter.formatDuration(millisUntilFinished));
    }

    public TimerCountDown(TimerDialogFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }
}
