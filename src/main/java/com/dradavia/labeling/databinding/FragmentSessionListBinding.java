/*
 * Binds the views of the fragment_session_list layout: a progress animation, a no-internet view, a
 * RecyclerView and a text button. inflate inflates the layout without a parent and calls bind.
 * bind checks four ids in order and throws a NullPointerException naming the first one that is
 * missing. The no-internet view is wrapped once, and that object is stored in both of its fields.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dradavia.labeling.R;

import views.binding.RootBinding;

public final class FragmentSessionListBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView progress;

  public final ViewNoInternetBinding noInternetView;

  /** The same view under the name that callers use. */

  public final ViewNoInternetBinding sessionListNoInternetView;

  public final RecyclerView sessionsList;

  public final AppCompatTextView startSessionBtn;

  public FragmentSessionListBinding(ConstraintLayout rootView, LottieAnimationView progress,
      ViewNoInternetBinding noInternetView, RecyclerView sessionsList,
      AppCompatTextView startSessionBtn) {
    this.rootView = rootView;
    this.progress = progress;
    this.noInternetView = noInternetView;
    this.sessionListNoInternetView = noInternetView;
    this.sessionsList = sessionsList;
    this.startSessionBtn = startSessionBtn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentSessionListBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_session_list, null, false));
  }

  public static FragmentSessionListBinding bind(View rootView) {
    int id;
    // There are four lookups. A root missing both sessionsList and startSessionBtn reports only
    // sessionsList, because the block exits at the first null and id keeps that value.
    missingId: {
      id = R.id.progress;
      LottieAnimationView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sessionListNoInternetView;
      View sessionListNoInternetView = rootView.findViewById(id);
      if (sessionListNoInternetView == null) {
        break missingId;
      }
      // Wrapped after its null check; the same object reaches the constructor as noInternetView.
      ViewNoInternetBinding noInternetView = ViewNoInternetBinding.bind(sessionListNoInternetView);

      id = R.id.sessionsList;
      RecyclerView sessionsList = rootView.findViewById(id);
      if (sessionsList == null) {
        break missingId;
      }

      id = R.id.startSessionBtn;
      AppCompatTextView startSessionBtn = rootView.findViewById(id);
      if (startSessionBtn == null) {
        break missingId;
      }

      return new FragmentSessionListBinding((ConstraintLayout) rootView, progress, noInternetView,
          sessionsList, startSessionBtn);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
