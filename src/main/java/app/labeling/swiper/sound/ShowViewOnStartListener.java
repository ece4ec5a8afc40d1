/*
 * Animator listener that makes a view visible as its animation starts; end, cancel and repeat
 * leave visibility unchanged.
 */
package app.labeling.swiper.sound;

import android.animation.Animator;
import android.view.View;

import o.t.c.j_2;

public final class ShowViewOnStartListener implements Animator.AnimatorListener {
    public final View view;

    public ShowViewOnStartListener(View view2) {
        this.view = view2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        j_2.e(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        j_2.e(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        j_2.e(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        j_2.e(animator, "animator");
        // 0 is View.VISIBLE; the view is shown when the animation begins, so a view hidden
        // beforehand is visible for the whole run.
        this.view.setVisibility(0);
    }
}
