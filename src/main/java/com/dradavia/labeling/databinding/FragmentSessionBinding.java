/*
 * Binds the views of the fragment_session layout to final fields for a session screen. inflate
 * inflates the layout without a parent and passes the root to bind, which looks up ten ids in a
 * fixed order. The first absent id ends the search and is reported by name in a
 * NullPointerException. If all ten ids are present, the constructor receives them in one call.
 * noInternetView and sessionNoInternetView refer to one ViewNoInternetBinding.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dradavia.labeling.R;
import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

import views.binding.RootBinding;

public final class FragmentSessionBinding implements RootBinding {
  /**
   * bind casts the root to ConstraintLayout after its lookups succeed, so a layout with another
   * root type fails there with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final AppCompatTextView actualNumber;

  public final CustomMainPanel mainPanel;

  public final LottieAnimationView progress;

  public final AppCompatImageView sessionBackBtn;

  public final ViewNoInternetBinding noInternetView;

  /** The same view under the name that callers use. */

  public final ViewNoInternetBinding sessionNoInternetView;

  public final AppCompatTextView sessionPreviousBtn;

  public final AppCompatTextView title;

  public final AppCompatTextView totalNumber;

  /**
   * Receives views that bind has already checked and does no null checks of its own. The same
   * noInternetView argument is assigned to both no-internet fields, so an edit to one of these
   * assignments must be matched in the other or the two names stop agreeing.
   */
  public FragmentSessionBinding(ConstraintLayout rootView, AppCompatTextView actualNumber,
      View divider, CustomMainPanel mainPanel, LottieAnimationView progress,
      AppCompatImageView sessionBackBtn, ViewNoInternetBinding noInternetView,
      LinearLayout sessionNumberBlock, AppCompatTextView sessionPreviousBtn, AppCompatTextView title,
      AppCompatTextView totalNumber) {
    this.rootView = rootView;
    this.actualNumber = actualNumber;
    this.mainPanel = mainPanel;
    this.progress = progress;
    this.sessionBackBtn = sessionBackBtn;
    this.noInternetView = noInternetView;
    this.sessionNoInternetView = noInternetView;
    this.sessionPreviousBtn = sessionPreviousBtn;
    this.title = title;
    this.totalNumber = totalNumber;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentSessionBinding inflate(LayoutInflater inflater) {
    // The null parent and attachToRoot false leave the root detached, so it must be added to a
    // container after this returns.
    return bind(inflater.inflate(R.layout.fragment_session, null, false));
  }

  public static FragmentSessionBinding bind(View rootView) {
    int id;
    // The ten lookups run in declaration order. For example, if the first four are found and
    // sessionBackBtn is absent, the block exits with id equal to R.id.sessionBackBtn, and no later
    // id is searched.
    missingId: {
      id = R.id.actualNumber;
      AppCompatTextView actualNumber = rootView.findViewById(id);
      if (actualNumber == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mainPanel;
      CustomMainPanel mainPanel = rootView.findViewById(id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sessionBackBtn;
      AppCompatImageView sessionBackBtn = rootView.findViewById(id);
      if (sessionBackBtn == null) {
        break missingId;
      }

      id = R.id.sessionNoInternetView;
      View sessionNoInternetView = rootView.findViewById(id);
      if (sessionNoInternetView == null) {
        break missingId;
      }
      // Wrapped only after its null check, so ViewNoInternetBinding.bind is never handed null from
      // here.
      ViewNoInternetBinding noInternetView = ViewNoInternetBinding.bind(sessionNoInternetView);

      id = R.id.sessionNumberBlock;
      LinearLayout sessionNumberBlock = rootView.findViewById(id);
      if (sessionNumberBlock == null) {
        break missingId;
      }

      id = R.id.sessionPreviousBtn;
      AppCompatTextView sessionPreviousBtn = rootView.findViewById(id);
      if (sessionPreviousBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalNumber;
      AppCompatTextView totalNumber = rootView.findViewById(id);
      if (totalNumber == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new FragmentSessionBinding((ConstraintLayout) rootView, actualNumber, divider,
          mainPanel, progress, sessionBackBtn, noInternetView, sessionNumberBlock,
          sessionPreviousBtn, title, totalNumber);
    }
    // Example message: "Missing required view with ID: com.dradavia.labeling:id/sessionBackBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
