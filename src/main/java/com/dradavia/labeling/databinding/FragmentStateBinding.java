/*
 * Binds the three text views of the fragment_state layout, a title, a description and a positive
 * button, to final fields. inflate inflates the layout without a parent and calls bind. bind
 * checks description, positiveBtn and title in that order and throws a NullPointerException naming
 * the first one missing.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavia.labeling.R;

import views.binding.RootBinding;

public final class FragmentStateBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView description;

  public final AppCompatTextView positiveBtn;

  public final AppCompatTextView title;

  public FragmentStateBinding(ConstraintLayout rootView, AppCompatTextView description,
      AppCompatTextView positiveBtn, AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.positiveBtn = positiveBtn;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentStateBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_state, null, false));
  }

  public static FragmentStateBinding bind(View rootView) {
    int id;
    // If both description and title are absent, only description is reported, since the block
    // exits at the first null while id is still set to it.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      AppCompatTextView positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three lookups have succeeded.
      return new FragmentStateBinding((ConstraintLayout) rootView, description, positiveBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
