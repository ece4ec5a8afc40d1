/*
 * Shows the fragment_headphone layout as a dialog that fills the screen and cannot be dismissed.
 * onCreate picks the dialog style, onCreateView inflates the layout and keeps its binding in a
 * public field, and onResume makes the dialog non-cancelable and sizes its window once both exist.
 */
package app.ui.headphone;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavia.labeling.R;
import com.dradavia.labeling.databinding.FragmentHeadphoneBinding;

import androidx.fragment.app.DialogFragment;

public final class HeadphoneDialogFragment extends DialogFragment {
    public FragmentHeadphoneBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the fragment machinery, which
        // attaches it; attaching it here as well would add it to the container twice.
        FragmentHeadphoneBinding inflatedBinding = FragmentHeadphoneBinding.bind(inflater.inflate(R.layout.fragment_headphone, container, false));
        this.binding = inflatedBinding;
        ConstraintLayout root = inflatedBinding.root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();

        // getDialog is null when the fragment is shown as a plain embedded fragment, and then
        // neither the cancel flag nor the window size is changed.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Cancelable false means back presses and outside touches do not dismiss the
                // dialog, so it can only be closed from code.
                this.setCancelable(false);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Dialog_FullScreen style is applied here. onResume then stretches the window to match it.
        this.setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }
}
