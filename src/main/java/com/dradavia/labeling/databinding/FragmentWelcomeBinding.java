/*
 * Binds the fragment_welcome layout, whose root is a ConstraintLayout holding a welcome icon and a
 * title. bind checks welcome_icon and then welcome_title, and throws a NullPointerException naming
 * the first one that is absent. Otherwise it wraps the root. inflate inflates the layout without a
 * parent and delegates to bind.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavia.labeling.R;

import views.binding.RootBinding;

public final class FragmentWelcomeBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public FragmentWelcomeBinding(ConstraintLayout rootView, AppCompatImageView welcomeIcon,
      AppCompatTextView welcomeTitle) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentWelcomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_welcome, null, false));
  }

  public static FragmentWelcomeBinding bind(View rootView) {
    int id;
    // With only two lookups, a missing icon is always the one reported, even when the title is
    // also absent, because the block exits before searching for the title.
    missingId: {
      id = R.id.welcome_icon;
      AppCompatImageView welcomeIcon = rootView.findViewById(id);
      if (welcomeIcon == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      AppCompatTextView welcomeTitle = rootView.findViewById(id);
      if (welcomeTitle == null) {
        break missingId;
      }

      return new FragmentWelcomeBinding((ConstraintLayout) rootView, welcomeIcon, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
