package app.labeling.swiper.sound;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavia.labeling.R;
import com.dradavia.labeling.databinding.ItemSoundFileBinding;

import o.m_2;
import o.t.b.p_2;
import o.t.c.j_2;

/**
 * One sound row. Its looping progress animator is never started or cancelled here; the click
 * listener only pauses and resumes it.
 */
public final class SoundFileViewHolder extends RecyclerView.a0 {
    public final ObjectAnimator animator;
    public final ItemSoundFileBinding binding;
    public final p_2<Integer, Boolean, m_2> onPlayClick;

    public SoundFileViewHolder(ItemSoundFileBinding itemSoundFileBinding, p_2<? super Integer, ? super Boolean, m_2> onPlayClick) {
        super(itemSoundFileBinding.rootView);
        j_2.e(itemSoundFileBinding, "binding");
        j_2.e(onPlayClick, "onPlayClick");
        this.binding = itemSoundFileBinding;
        this.onPlayClick = (p_2<Integer, Boolean, m_2>) onPlayClick;
        View view = this.a_4;
        j_2.d(view, "itemView");
        // Endless progress animation shown while the sound is playing.
        ObjectAnimator ofInt = ObjectAnimator.ofInt((ProgressBar) view.findViewById(R.id.progress), "progress", new int[]{0, 100});
        // -1 is ValueAnimator.INFINITE; with the default restart mode the bar sweeps from 0 to 100
        // again on every cycle.
        ofInt.setRepeatCount(-1);
        ofInt.setInterpolator(new LinearInterpolator());
        j_2.d(ofInt, "ObjectAnimator.ofInt(ite\u2026rInterpolator()\n        }");
        this.animator = ofInt;
    }

    /**
     * The button is found by id rather than through binding, and the click listener reads
     * binding.controllBtn, so both must refer to the same view.
     */
    public final void setControlSelected(boolean z) {
        View view = this.a_4;
        j_2.d(view, "itemView");
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.controllBtn);
        j_2.d(appCompatImageView, "itemView.controllBtn");
        appCompatImageView.setSelected(z);
    }
}
