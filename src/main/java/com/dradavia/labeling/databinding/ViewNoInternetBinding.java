/*
 * Binds the view_no_internet layout. The only thing it keeps is its ConstraintLayout root, exposed
 * under two field names. bind still requires an icon view to be present before it builds the
 * binding, so a layout without R.id.icon fails at bind time.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradavia.labeling.R;

public final class ViewNoInternetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  /** The same view under the name that callers use. */
  public final ConstraintLayout root;

  /**
   * The icon is checked by bind and passed in, but only the root is stored.
   */
  public ViewNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    // Both fields hold the same reference, so code can use either rootView or root and reach the
    // same view.
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the returned root unattached.
    return bind(inflater.inflate(R.layout.view_no_internet, null, false));
  }

  @NonNull
  public static ViewNoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required id. If it is missing, the message below names it.
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the layout's root element has another type.
      return new ViewNoInternetBinding((ConstraintLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
