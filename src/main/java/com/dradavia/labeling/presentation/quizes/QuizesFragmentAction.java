/*
 * Runs one of two quiz-screen actions on a QuizesFragment target, chosen by index. Index 0 resets
 * the card stack in the main panel, and index 1 leaves the quiz through QuizesFragment.leaveQuiz.
 * Other indexes throw NullPointerException when invoked.
 */
package com.dradavia.labeling.presentation.quizes;

import com.dradavia.labeling.presentation.quizes.QuizesFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class QuizesFragmentAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

    @Override public final Unit invoke()
    {
        switch(index) {
            case 0:
                ((QuizesFragment)
                         target)
                        .getBinding().mainPanel.binding.cardStackView.reset();
                break;
            case 1:
                QuizesFragment.leaveQuiz((QuizesFragment) target);
                break;
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }

    public final int index;
    public final Object target;

    public QuizesFragmentAction(int index, Object target) {
		// The arity of 0 passed to Lambda matches Function0, which takes no arguments.
		super(0);
		this.index = index;
		this.target = target;
    }
}
