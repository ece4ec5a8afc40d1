package app.quiz.ui;

import com.dradavia.labeling.presentation.quizes.QuizesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that runs QuizesFragment.returnToDashboard on the captured fragment on every
 * invoke.
 */
public final class InitQuizLambda extends Lambda<Unit> implements Function0<Unit> {
   public final QuizesFragment fragment;

   @Override
   public Unit invoke() {
      QuizesFragment.returnToDashboard(this.fragment);
      return Unit.INSTANCE;
   }

   public InitQuizLambda(QuizesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
