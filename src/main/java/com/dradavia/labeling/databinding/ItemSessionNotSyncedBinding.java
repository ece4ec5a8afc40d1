/*
 * Gives typed access to the item_session_not_synced layout: the session name, creation date, cough
 * count, the synchronizeDataBtn view and the expire-time text. inflate creates the layout with no
 * parent and passes its root to bind. bind looks up each required id, including sessionSyncBlock
 * and sessionTimeBlock. It either builds the binding or throws with the resource name of the first
 * id it could not find.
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

public final class ItemSessionNotSyncedBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns. It must be a ConstraintLayout, because bind
   * casts to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView sessionCoughs;

  @NonNull
  public final AppCompatTextView sessionCreatedDate;

  @NonNull
  public final AppCompatTextView sessionName;

  /**
   * The view the session row exposes for starting a sync. It is typed as a text view, so any click
   * handling has to be attached by the caller.
   */
  @NonNull
  public final AppCompatTextView synchronizeDataBtn;

  @NonNull
  public final AppCompatTextView tvSessionNotSyncExpireTime;

  /**
   * Parameter order matches the lookup order in bind. Changing one requires changing the other, or
   * views of the same type can be swapped without a compile error.
   */
  public ItemSessionNotSyncedBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guidlineBegin, @NonNull Guideline guidlineEnd,
      @NonNull AppCompatTextView sessionCoughs, @NonNull AppCompatTextView sessionCreatedDate,
      @NonNull AppCompatTextView sessionName, @NonNull AppCompatTextView sessionStatus,
      @NonNull ConstraintLayout sessionSyncBlock, @NonNull LinearLayout sessionTimeBlock,
      @NonNull AppCompatTextView synchronizeDataBtn,
      @NonNull AppCompatTextView tvSessionNotSyncExpireTime) {
    this.rootView = rootView;
    this.sessionCoughs = sessionCoughs;
    this.sessionCreatedDate = sessionCreatedDate;
    this.sessionName = sessionName;
    this.synchronizeDataBtn = synchronizeDataBtn;
    this.tvSessionNotSyncExpireTime = tvSessionNotSyncExpireTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionNotSyncedBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view is not attached to any parent. Whoever shows it must add getRoot() to a
    // container.
    return bind(inflater.inflate(R.layout.item_session_not_synced, null, false));
  }

  @NonNull
  public static ItemSessionNotSyncedBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so once the block exits it holds the id that failed.
    int id;
    // The checks run in the order written and stop at the first null. If synchronizeDataBtn and
    // tvSessionNotSyncExpireTime were both missing, only synchronizeDataBtn would be reported.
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

      id = R.id.sessionSyncBlock;
      // This block is a ConstraintLayout nested inside the root. Its lookup is typed separately
      // from the root cast below.
      ConstraintLayout sessionSyncBlock = rootView.findViewById(id);
      if (sessionSyncBlock == null) {
        break missingId;
      }

      id = R.id.sessionTimeBlock;
      LinearLayout sessionTimeBlock = rootView.findViewById(id);
      if (sessionTimeBlock == null) {
        break missingId;
      }

      id = R.id.synchronizeDataBtn;
      AppCompatTextView synchronizeDataBtn = rootView.findViewById(id);
      if (synchronizeDataBtn == null) {
        break missingId;
      }

      id = R.id.tvSessionNotSyncExpireTime;
      AppCompatTextView tvSessionNotSyncExpireTime = rootView.findViewById(id);
      if (tvSessionNotSyncExpireTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemSessionNotSyncedBinding((ConstraintLayout) rootView, divider, guidlineBegin,
          guidlineEnd, sessionCoughs, sessionCreatedDate, sessionName, sessionStatus,
          sessionSyncBlock, sessionTimeBlock, synchronizeDataBtn, tvSessionNotSyncExpireTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
