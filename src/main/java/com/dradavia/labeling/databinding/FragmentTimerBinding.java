/*
 * Binds the fragment_timer layout so that a caller can reach its progress bar and timer text. bind
 * requires five views, among them a blur view, a description and a title, and throws a
 * NullPointerException naming the first one that is absent. inflate inflates the layout without a
 * parent and delegates to bind.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mmin18.widget.RealtimeBlurView;
import com.dradavia.labeling.R;

import views.binding.RootBinding;

public final class FragmentTimerBinding implements RootBinding {
  public final ConstraintLayout rootView;

  /**
   * A platform ProgressBar here, while the other progress fields in this package are animation
   * views looked up under the same id name.
   */
  public final ProgressBar progress;

  public final AppCompatTextView timer;

  public FragmentTimerBinding(ConstraintLayout rootView, RealtimeBlurView bgBondGeneration,
      AppCompatTextView description, ProgressBar progress, AppCompatTextView timer,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.progress = progress;
    this.timer = timer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentTimerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_timer, null, false));
  }

  public static FragmentTimerBinding bind(View rootView) {
    int id;
    // Lookups run in the order bg_bond_generation, description, progress, timer, title. For
    // example, if timer is absent, the message names timer and title is never searched.
    missingId: {
      id = R.id.bg_bond_generation;
      RealtimeBlurView bgBondGeneration = rootView.findViewById(id);
      if (bgBondGeneration == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires a ConstraintLayout root.
      return new FragmentTimerBinding((ConstraintLayout) rootView, bgBondGeneration, description,
          progress, timer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
