/*
 * Turns the item_session_in_progress layout into a set of typed references to the session name,
 * creation date, cough count and expire-time text views, so callers do not have to look them up
 * again. Callers get an instance in one of two ways: inflate builds the layout and hands its root
 * to bind, or bind is called directly on a view that is already inflated. bind confirms that each
 * required id is present before it calls the constructor. The constructor keeps the root and four
 * text views as fields.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dradavia.labeling.R;

public final class ItemSessionInProgressBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout whose root has
   * another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView sessionCoughs;

  @NonNull
  public final AppCompatTextView sessionCreatedDate;

  @NonNull
  public final AppCompatTextView sessionName;

  @NonNull
  public final AppCompatTextView tvSessionInProgressExpireTime;

  /**
   * Takes each view that bind found. Nothing here checks that the views come from the same
   * inflated layout, so a direct caller must make sure they do.
   */
  public ItemSessionInProgressBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guidlineBegin, @NonNull Guideline guidlineEnd,
      @NonNull AppCompatTextView sessionCoughs, @NonNull AppCompatTextView sessionCreatedDate,
      @NonNull AppCompatTextView sessionName, @NonNull AppCompatTextView sessionStatus,
      @NonNull LinearLayout sessionTimerBlock,
      @NonNull AppCompatTextView tvSessionInProgressExpireTime) {
    this.rootView = rootView;
    this.sessionCoughs = sessionCoughs;
    this.sessionCreatedDate = sessionCreatedDate;
    this.sessionName = sessionName;
    this.tvSessionInProgressExpireTime = tvSessionInProgressExpireTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the call returns the new root detached. The
    // caller must add getRoot() to a container, and the root's XML layout_* attributes are not
    // turned into layout params at this point.
    return bind(inflater.inflate(R.layout.item_session_in_progress, null, false));
  }

  @NonNull
  public static ItemSessionInProgressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a failed check it still names that id, and the
    // message below reports it.
    int id;
    // A null from any lookup breaks out of this labeled block and skips the constructor, so only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.divider;
      // findViewById searches rootView and its descendants and returns the first match. The
      // generic return type is inferred from the variable, so no explicit cast is needed.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guidline_begin;
      Guideline guidlineBegin = rootView.findViewById(id);
      if (guidlineBegin == null) {
        break missingId;
      }

      id = R.id.guidline_end;
      Guideline guidlineEnd = rootView.findViewById(id);
      if (guidlineEnd == null) {
        break missingId;
      }

      id = R.id.sessionCoughs;
      AppCompatTextView sessionCoughs = rootView.findViewById(id);
      if (sessionCoughs == null) {
        break missingId;
      }

      id = R.id.sessionCreatedDate;
      AppCompatTextView sessionCreatedDate = rootView.findViewById(id);
      if (sessionCreatedDate == null) {
        break missingId;
      }

      id = R.id.sessionName;
      AppCompatTextView sessionName = rootView.findViewById(id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.sessionStatus;
      AppCompatTextView sessionStatus = rootView.findViewById(id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.sessionTimerBlock;
      LinearLayout sessionTimerBlock = rootView.findViewById(id);
      if (sessionTimerBlock == null) {
        break missingId;
      }

      id = R.id.tvSessionInProgressExpireTime;
      AppCompatTextView tvSessionInProgressExpireTime = rootView.findViewById(id);
      if (tvSessionInProgressExpireTime == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded.
      return new ItemSessionInProgressBinding((ConstraintLayout) rootView, divider, guidlineBegin,
          guidlineEnd, sessionCoughs, sessionCreatedDate, sessionName, sessionStatus,
          sessionTimerBlock, tvSessionInProgressExpireTime);
    }
    // For example, if sessionName is absent, the block exits with id = R.id.sessionName,
    // getResourceName gives a name in package:id/sessionName form, and the exception text ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
