/*
 * RecyclerView row holder for one sound file, keeping the row's view binding, the play callback
 * and one progress animator per holder. The animator loops the row's progress bar from 0 to 100
 * without end but is not started here; the click listener pauses and resumes it, and
 * setControlSelected sets the play button's selected state.
 */
package app.labeling.swiper.sound;

import android.animation.ValueAnimator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavia.labeling.R;
import com.dradavia.labeling.databinding.ItemSoundFileBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SoundFileViewHolder extends RecyclerView.ViewHolder {
    public final ObjectAnimator animator;
    public final ItemSoundFileBinding binding;
    public final Function2<Integer, Boolean, Unit> onPlayClick;

    public SoundFileViewHolder(ItemSoundFileBinding itemSoundFileBinding, Function2<? super Integer, ? super Boolean, Unit> onPlayClick) {
        super(itemSoundFileBinding.rootView);
        // A null binding or callback throws immediately, before any field is set.
        Intrinsics.checkNotNullParameter(itemSoundFileBinding, "binding");
        Intrinsics.checkNotNullParameter(onPlayClick, "onPlayClick");
        this.binding = itemSoundFileBinding;
        // Narrowed from the wildcard type so it can be invoked directly with an Integer position
        // and a Boolean flag.
        this.onPlayClick = (Function2<Integer, Boolean, Unit>) onPlayClick;
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Endless progress animation shown while the sound is playing.
        ObjectAnimator ofInt = ObjectAnimator.ofInt((ProgressBar) view.findViewById(R.id.progress), "progress", new int[]{0, 100});
        // ofInt drives the ProgressBar's setProgress by property name; INFINITE restarts at 0
        // after each pass and the linear interpolator keeps the fill rate even.
        ofInt.setRepeatCount(ValueAnimator.INFINITE);
        ofInt.setInterpolator(new LinearInterpolator());
        Intrinsics.checkNotNullExpressionValue(ofInt, "ObjectAnimator.ofInt(ite\u2026rInterpolator()\n        }");
        this.animator = ofInt;
    }

    public final void setControlSelected(boolean z) {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.controllBtn);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "itemView.controllBtn");
        appCompatImageView.setSelected(z);
    }
}
