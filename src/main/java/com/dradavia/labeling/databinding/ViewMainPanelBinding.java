/*
 * Binds the view_main_panel layout: a CardStackView, a cardSwipeStatus text view, and an included
 * control panel. The included panel is itself wrapped in a LayoutBottomControlPanelBinding. bind
 * first finds the two direct views, then finds the control_panel view and delegates to
 * LayoutBottomControlPanelBinding.bind. The result is a tree of bindings, so the panel's buttons
 * are reached through controlPanel.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyfe.android.cardstackview.CardStackView;
import com.dradavia.labeling.R;

public final class ViewMainPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final AppCompatTextView cardSwipeStatus;

  /**
   * A nested binding rather than a raw view. Its buttons are reached as controlPanel.coughBtn and
   * similar.
   */
  @NonNull
  public final LayoutBottomControlPanelBinding controlPanel;

  public ViewMainPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull AppCompatTextView cardSwipeStatus,
      @NonNull LayoutBottomControlPanelBinding controlPanel) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.cardSwipeStatus = cardSwipeStatus;
    this.controlPanel = controlPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent. The caller must attach getRoot() to show the panel.
    return bind(inflater.inflate(R.layout.view_main_panel, null, false));
  }

  @NonNull
  public static ViewMainPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardStackView;
      CardStackView cardStackView = rootView.findViewById(id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.cardSwipeStatus;
      AppCompatTextView cardSwipeStatus = rootView.findViewById(id);
      if (cardSwipeStatus == null) {
        break missingId;
      }

      // The included layout is found by its include id control_panel, not by its own root id.
      id = R.id.control_panel;
      View controlPanel = rootView.findViewById(id);
      if (controlPanel == null) {
        break missingId;
      }
      // Can throw its own NullPointerException if a button is missing inside the included layout.
      // That exception is not caught by the labeled block, so its message names the inner id, such
      // as notSureBtn, not control_panel.
      LayoutBottomControlPanelBinding binding_controlPanel = LayoutBottomControlPanelBinding.bind(controlPanel);

      // Built only after the nested binding succeeds. The root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ViewMainPanelBinding((ConstraintLayout) rootView, cardStackView, cardSwipeStatus,
          binding_controlPanel);
    }
    // Reached only when one of the three direct lookups returned null. It names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
