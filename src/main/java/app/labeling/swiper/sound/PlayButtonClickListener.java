/*
 * Click handler for a sound row's play button: it flips the button's selected state, then pauses
 * or resumes the row's progress animator and reports the row position and a play flag to the
 * holder's onPlayClick callback. Selected means paused: the animator resumes and the callback gets
 * true only when the button ends up unselected.
 */
package app.labeling.swiper.sound;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PlayButtonClickListener implements View.OnClickListener {
    public final SoundFileViewHolder viewHolder;

    public PlayButtonClickListener(SoundFileViewHolder soundFileViewHolder) {
        this.viewHolder = soundFileViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SoundFileViewHolder soundFileViewHolder = this.viewHolder;
        ImageView imageView = soundFileViewHolder.binding.controllBtn;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.controllBtn");
        // Toggle first; every later read of isSelected sees the new state. For example, an
        // unselected button becomes selected, so the animator pauses and the callback receives
        // false.
        soundFileViewHolder.setControlSelected(!imageView.isSelected());
        SoundFileViewHolder soundFileViewHolder2 = this.viewHolder;
        ImageView imageView2 = soundFileViewHolder2.binding.controllBtn;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.controllBtn");
        boolean z = !imageView2.isSelected();
        ObjectAnimator objectAnimator = soundFileViewHolder2.animator;
        if (z) {
            objectAnimator.resume();
        } else {
            objectAnimator.pause();
        }
        SoundFileViewHolder soundFileViewHolder3 = this.viewHolder;
        Function2<Integer, Boolean, Unit> onPlayClick = soundFileViewHolder3.onPlayClick;
        Integer position = soundFileViewHolder3.getAdapterPosition();
        ImageView imageView3 = this.viewHolder.binding.controllBtn;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.controllBtn");
        onPlayClick.invoke(position, Boolean.valueOf(!imageView3.isSelected()));
    }
}
