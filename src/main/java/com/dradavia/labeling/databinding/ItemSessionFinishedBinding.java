/*
 * Binds the views of the item_session_finished layout, a row with a session name, a creation date,
 * a sessionCoughs text and a status text, set between two guidelines. inflate inflates the layout
 * without a parent and calls bind. bind checks seven ids in order and throws a
 * NullPointerException naming the first one absent. If all seven are found, the constructor
 * receives them in one call.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dradavia.labeling.R;

import views.binding.RootBinding;

public final class ItemSessionFinishedBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView sessionCoughs;

  public final AppCompatTextView sessionCreatedDate;

  public final AppCompatTextView sessionName;

  public ItemSessionFinishedBinding(ConstraintLayout rootView, View divider,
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

  public static ItemSessionFinishedBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the row root is returned unattached, so it must
    // be added to a parent after this returns.
    return bind(inflater.inflate(R.layout.item_session_finished, null, false));
  }

  public static ItemSessionFinishedBinding bind(View rootView) {
    int id;
    // For example, with divider and both guidelines found but sessionCoughs absent, id is
    // R.id.sessionCoughs when the block exits, and sessionCreatedDate, sessionName and
    // sessionStatus are not searched.
    missingId: {
      id = R.id.divider;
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

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new ItemSessionFinishedBinding((ConstraintLayout) rootView, divider, guidlineBegin,
          guidlineEnd, sessionCoughs, sessionCreatedDate, sessionName, sessionStatus);
    }
    // For example, "com.dradavia.labeling:id/divider" when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
