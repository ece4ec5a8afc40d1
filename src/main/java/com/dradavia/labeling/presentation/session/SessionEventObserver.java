/*
 * Handles two session events in one observer class, selected by kind. Kind 0 shows the session
 * dialog through StatusDialog with a refresh action. Kind 1 shows the session-expired toast and
 * leaves the screen. SessionFragment creates one of each, using kind 0 for the completion event
 * and kind 1 for the finish event. The owner must be a SessionFragment, because both branches cast
 * it to one.
 */
package com.dradavia.labeling.presentation.session;

import android.content.Context;

import com.dradavia.labeling.R;
import com.dradavia.labeling.presentation.dialog.SessionDialog;

import app.main.core.ui.dialog.StatusDialog;
import app.dialog.DialogType;
import app.session.async.RefreshSessionLambda;
import app.utils.TimeFormatter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SessionEventObserver<T> implements Observer {
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 ends here with a NullPointerException from throw
                // null, whatever value is delivered.
                throw null;
            }
            SessionFragment fragment = (SessionFragment) this.owner;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String message = fragment.getString(R.string.session_expired);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.session_expired)");
            TimeFormatter.showToast(context, message);
            // The toast is shown before navigateBack pops this screen off the back stack.
            SessionFragment.navigateBack(fragment);
            return;
        }
        SessionFragment fragment = (SessionFragment) this.owner;
        // SessionDialog is built with two zeros where the quiz dialogs pass an item total and a
        // correct-answer count; it is passed to StatusDialog under the same "data" key and tag.
        DialogType dialogType = new SessionDialog(0, 0);
        dialogType.setPositiveAction(new RefreshSessionLambda(fragment));
        Intrinsics.checkNotNullParameter(dialogType, "type");
        StatusDialog dialog = new StatusDialog();
        dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("data", dialogType)));
        dialog.show(fragment.getChildFragmentManager(), "dialog_tag");
    }

    public SessionEventObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
