/*
 * Animator listener that hides a view once its animation finishes; start and repeat leave the view
 * alone.
 */
package app.labeling.swiper.sound;

import android.animation.Animator;
import android.view.View;

import o.t.c.j_2;

public final class HideViewOnEndListener implements Animator.AnimatorListener {
    public final View view;

    public HideViewOnEndListener(View view2) {
        this.view = view2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        j_2.e(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        j_2.e(animator, "animator");
        // 8 is View.GONE, so the view also stops taking layout space; because Animator.cancel() is
        // followed by onAnimationEnd, a cancelled animation hides the view too.
        this.view.setVisibility(8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        j_2.e(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        j_2.e(animator, "animator");
    }
}
