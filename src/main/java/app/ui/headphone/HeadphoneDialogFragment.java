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

import j.m.b.k_2;

/**
 * Full-screen dialog built from fragment_headphone. The layout and window size are set up in
 * separate lifecycle steps.
 */
public final class HeadphoneDialogFragment extends k_2 {
    public FragmentHeadphoneBinding binding;

    @Override
    public View j0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the root view is returned unattached for the
        // fragment to add.
        FragmentHeadphoneBinding inflatedBinding = FragmentHeadphoneBinding.bind(inflater.inflate(R.layout.fragment_headphone, container, false));
        this.binding = inflatedBinding;
        ConstraintLayout root = inflatedBinding.root;
        return root;
    }

    @Override
    public void l0() {
        super.l0();
    }

    @Override
    public void w0() {
        Q = true;
        Dialog dialog = this.v0;

        // The dialog and its window may be absent. In that case the size is left unchanged.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                this.Z0(false);
                // -1 is MATCH_PARENT, so the window fills both width and height.
                window.setLayout(-1, -1);
            }
        }

    }

    @Override
    public void g0(Bundle savedInstanceState) {
        super.g0(savedInstanceState);
        // The Dialog_FullScreen style is applied here. w0 then stretches the window to match it.
        this.a1(0, R.style.Dialog_FullScreen);
    }
}
