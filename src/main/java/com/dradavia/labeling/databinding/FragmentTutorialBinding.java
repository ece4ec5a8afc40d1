/*
 * Binds the views of the fragment_tutorial layout: a main panel, a back button, a counter, an
 * image, a label and a FrameLayout. inflate inflates the layout without a parent and passes the
 * root to bind. bind searches eight ids in order, divider and title included, and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it calls the constructor
 * once with all eight views.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavia.labeling.R;
import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel;

import views.binding.RootBinding;

public final class FragmentTutorialBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final CustomMainPanel mainPanel;

  public final AppCompatImageView tutorialBackBtn;

  public final AppCompatTextView tutorialCounter;

  public final AppCompatImageView tutorialImage;

  public final AppCompatTextView tutorialLabel;

  /**
   * Typed as FrameLayout, so it has no setText of its own.
   */
  public final FrameLayout tutorialTextView;

  public FragmentTutorialBinding(ConstraintLayout rootView, View divider,
      CustomMainPanel mainPanel, AppCompatTextView title, AppCompatImageView tutorialBackBtn,
      AppCompatTextView tutorialCounter, AppCompatImageView tutorialImage,
      AppCompatTextView tutorialLabel, FrameLayout tutorialTextView) {
    this.rootView = rootView;
    this.mainPanel = mainPanel;
    this.tutorialBackBtn = tutorialBackBtn;
    this.tutorialCounter = tutorialCounter;
    this.tutorialImage = tutorialImage;
    this.tutorialLabel = tutorialLabel;
    this.tutorialTextView = tutorialTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentTutorialBinding inflate(LayoutInflater inflater) {
    // The null parent and false attachToRoot leave the root detached, so it must be added to a
    // container after this returns.
    return bind(inflater.inflate(R.layout.fragment_tutorial, null, false));
  }

  public static FragmentTutorialBinding bind(View rootView) {
    int id;
    // id holds the last id searched, so a break names the first missing view. For example, with
    // divider, mainPanel and title found but tutorialBackBtn absent, the message names
    // tutorialBackBtn and the remaining four ids are not searched.
    missingId: {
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

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tutorialBackBtn;
      AppCompatImageView tutorialBackBtn = rootView.findViewById(id);
      if (tutorialBackBtn == null) {
        break missingId;
      }

      id = R.id.tutorialCounter;
      AppCompatTextView tutorialCounter = rootView.findViewById(id);
      if (tutorialCounter == null) {
        break missingId;
      }

      id = R.id.tutorialImage;
      AppCompatImageView tutorialImage = rootView.findViewById(id);
      if (tutorialImage == null) {
        break missingId;
      }

      id = R.id.tutorialLabel;
      AppCompatTextView tutorialLabel = rootView.findViewById(id);
      if (tutorialLabel == null) {
        break missingId;
      }

      id = R.id.tutorialTextView;
      FrameLayout tutorialTextView = rootView.findViewById(id);
      if (tutorialTextView == null) {
        break missingId;
      }

      return new FragmentTutorialBinding((ConstraintLayout) rootView, divider, mainPanel, title,
          tutorialBackBtn, tutorialCounter, tutorialImage, tutorialLabel, tutorialTextView);
    }
    // getResourceName turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
