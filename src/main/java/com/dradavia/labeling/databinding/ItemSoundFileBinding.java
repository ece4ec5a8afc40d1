/*
 * Binds the item_sound_file layout. Of the views it finds, only the root and the controllBtn image
 * view are kept as fields. inflate creates the layout and passes it to bind. bind requires
 * controllBtn, playbackTimeLine, progress and ss to be present, then wraps the root.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradavia.labeling.R;

public final class ItemSoundFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The image view bound to R.id.controllBtn, available to callers for setting its image or click
   * handling.
   */
  @NonNull
  public final AppCompatImageView controllBtn;
  public ItemSoundFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView controllBtn, @NonNull AppCompatImageView playbackTimeLine,
      @NonNull ProgressBar progress, @NonNull TextView ss) {
    this.rootView = rootView;
    this.controllBtn = controllBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches getRoot() itself.
    return bind(inflater.inflate(R.layout.item_sound_file, null, false));
  }

  @NonNull
  public static ItemSoundFileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited on the first missing view. If progress is absent, the lookup of
    // ss never runs.
    missingId: {
      id = R.id.controllBtn;
      AppCompatImageView controllBtn = rootView.findViewById(id);
      if (controllBtn == null) {
        break missingId;
      }

      id = R.id.playbackTimeLine;
      AppCompatImageView playbackTimeLine = rootView.findViewById(id);
      if (playbackTimeLine == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ss;
      TextView ss = rootView.findViewById(id);
      if (ss == null) {
        break missingId;
      }

      // Four views are found. The root is cast to ConstraintLayout, which throws if the layout
      // root is another type.
      return new ItemSoundFileBinding((ConstraintLayout) rootView, controllBtn, playbackTimeLine,
          progress, ss);
    }
    // Reports whichever id was current when the block was left. For example, a missing progress
    // bar yields a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
