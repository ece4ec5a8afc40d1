/*
 * Binds the views of the item_session_expired layout, a row with a session name, a creation date,
 * a sessionCoughs text and a status text, set between two guidelines. inflate inflates the layout
 * without a parent and calls bind. bind checks seven ids in order and throws a
 * NullPointerException naming the first one missing. Otherwise it passes every found view to the
 * constructor in one call.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dradavia.labeling.R;

import views.binding.RootBinding;

public final class ItemSessionExpiredBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView sessionCoughs;

  public final AppCompatTextView sessionCreatedDate;

  public final AppCompatTextView sessionName;

  public ItemSessionExpiredBinding(ConstraintLayout rootView, View divider,
      Guideline guidelineBegin, Guideline guidelineEnd, AppCompatTextView sessionCoughs,
      AppCompatTextView sessionCreatedDate, AppCompatTextView sessionName,
      AppCompatTextView sessionStatus) {
    this.rootView = rootView;
    this.sessionCoughs = sessionCoughs;
    this.sessionCreatedDate = sessionCreatedDate;
    this.sessionName = sessionName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemSessionExpiredBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any parent at
    // inflation.
    return bind(inflater.inflate(R.layout.item_session_expired, null, false));
  }

  public static ItemSessionExpiredBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The guideline ids are spelled guidline_begin and guidline_end, and a layout that renames
      // them fails here, with the first renamed one reported.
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

      // Reached only after all seven lookups returned views; the cast requires a ConstraintLayout
      // root.
      return new ItemSessionExpiredBinding((ConstraintLayout) rootView, divider, guidlineBegin,
          guidlineEnd, sessionCoughs, sessionCreatedDate, sessionName, sessionStatus);
    }
    // For example, "com.dradavia.labeling:id/sessionStatus" when the status text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
