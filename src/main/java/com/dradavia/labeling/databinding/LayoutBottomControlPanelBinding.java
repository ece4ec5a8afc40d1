/*
 * Binds the layout_bottom_control_panel layout and exposes its three text views, the cough,
 * not-cough and not-sure buttons, together with the root. bind is used directly for standalone
 * inflation. ViewMainPanelBinding also calls it on an included panel view, so the ids here must
 * also exist inside that included view.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradavia.labeling.R;

public final class LayoutBottomControlPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView coughBtn;

  @NonNull
  public final AppCompatTextView notCoughBtn;

  @NonNull
  public final AppCompatTextView notSureBtn;

  /**
   * Stores the three button views as given. Their order matters because all three share the
   * AppCompatTextView type, so swapping two arguments would still compile.
   */
  public LayoutBottomControlPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView coughBtn, @NonNull AppCompatTextView notCoughBtn,
      @NonNull AppCompatTextView notSureBtn) {
    this.rootView = rootView;
    this.coughBtn = coughBtn;
    this.notCoughBtn = notCoughBtn;
    this.notSureBtn = notSureBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and its XML layout attributes are
    // not applied yet.
    return bind(inflater.inflate(R.layout.layout_bottom_control_panel, null, false));
  }

  @NonNull
  public static LayoutBottomControlPanelBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing button. The id that was then current becomes the reported name.
    missingId: {
      id = R.id.coughBtn;
      AppCompatTextView coughBtn = rootView.findViewById(id);
      if (coughBtn == null) {
        break missingId;
      }

      id = R.id.notCoughBtn;
      AppCompatTextView notCoughBtn = rootView.findViewById(id);
      if (notCoughBtn == null) {
        break missingId;
      }

      id = R.id.notSureBtn;
      AppCompatTextView notSureBtn = rootView.findViewById(id);
      if (notSureBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, including when the root
      // comes from an include inside another layout.
      return new LayoutBottomControlPanelBinding((ConstraintLayout) rootView, coughBtn, notCoughBtn,
          notSureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
