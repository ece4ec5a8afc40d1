/*
 * Binds the views of the fragment_quizes layout to final fields for a quiz screen. inflate
 * inflates the layout without a parent and hands the root to bind, and bind can also be called on
 * a root that was inflated elsewhere. bind looks up nine ids in a fixed order and stops at the
 * first absent one, throwing a NullPointerException that names it. If every id is found, it builds
 * the binding in one constructor call. Both no-internet fields hold the same ViewNoInternetBinding
 * object.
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

public final class FragmentQuizesBinding implements RootBinding {
  /**
   * Set from the root passed to bind, which casts it to ConstraintLayout only after every lookup
   * succeeds; a layout with a different root type fails at that cast with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final AppCompatTextView actualNumber;

  public final CustomMainPanel mainPanel;

  public final LottieAnimationView progress;

  public final ViewNoInternetBinding noInternetView;

  public final AppCompatImageView quizesBackBtn;

  public final AppCompatTextView title;

  public final AppCompatTextView totalNumber;

  /**
   * The no-internet view again, under the name the quiz screen reads.
   */
  public final ViewNoInternetBinding quizNoInternetView;

  public FragmentQuizesBinding(ConstraintLayout rootView, AppCompatTextView actualNumber,
      View divider, CustomMainPanel mainPanel, LottieAnimationView progress,
      ViewNoInternetBinding noInternetView, LinearLayout quizNumberBlock,
      AppCompatImageView quizesBackBtn, AppCompatTextView title, AppCompatTextView totalNumber) {
    this.rootView = rootView;
    this.actualNumber = actualNumber;
    this.mainPanel = mainPanel;
    this.progress = progress;
    this.noInternetView = noInternetView;
    this.quizesBackBtn = quizesBackBtn;
    this.title = title;
    this.totalNumber = totalNumber;
    this.quizNoInternetView = noInternetView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentQuizesBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is attached to nothing, so it
    // must be added to a container after this returns.
    return bind(inflater.inflate(R.layout.fragment_quizes, null, false));
  }

  public static FragmentQuizesBinding bind(View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves it holding the id of the first
    // absent view. For example, with actualNumber found and divider absent, id is R.id.divider and
    // the message names divider.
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

      id = R.id.quizNoInternetView;
      View quizNoInternetView = rootView.findViewById(id);
      if (quizNoInternetView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ViewNoInternetBinding.bind never receives null here;
      // its single result goes into both no-internet fields.
      ViewNoInternetBinding noInternetView = ViewNoInternetBinding.bind(quizNoInternetView);

      id = R.id.quizNumberBlock;
      LinearLayout quizNumberBlock = rootView.findViewById(id);
      if (quizNumberBlock == null) {
        break missingId;
      }

      id = R.id.quizesBackBtn;
      AppCompatImageView quizesBackBtn = rootView.findViewById(id);
      if (quizesBackBtn == null) {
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

      return new FragmentQuizesBinding((ConstraintLayout) rootView, actualNumber, divider,
          mainPanel, progress, noInternetView, quizNumberBlock, quizesBackBtn, title, totalNumber);
    }
    // Produces a name such as "com.dradavia.labeling:id/actualNumber" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
