/*
 * Returns, as a one-argument Kotlin suspend lambda, a Result.Success holding whether the captured
 * QuizViewModel's position has reached 40. Both entry points compute the same value: invoke
 * answers directly from the view model, and invokeSuspend does so when the coroutine machinery
 * resumes the lambda.
 */
package app.quiz.ui;

import app.result.Result;

import com.dradavia.labeling.presentation.quizes.QuizViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   f = "QuizViewModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.dradavia.labeling.presentation.quizes.QuizViewModel$finishQuiz$1"
)
public final class FinishQuizContinuation extends SuspendLambda implements Function1<Continuation<? super Result<? extends Boolean>>, Object> {
   // View model whose position field decides the result; position is read at call time, not when
   // this lambda is built.
   public final QuizViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object result) {
      l.a.a.c.a.e0(result);
      // A position of 39 gives Success(false); 40 or more gives Success(true).
      return new Result.Success<>(viewModel.position >= 40);
   }

   @Override
   public final Object invoke(Continuation<? super Result<? extends Boolean>> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      QuizViewModel viewModel = this.viewModel;
      completion.getContext();
      l.a.a.c.a.e0(Unit.INSTANCE);
      return new Result.Success<>(viewModel.position >= 40);
   }

   public FinishQuizContinuation(QuizViewModel viewModel, Continuation completion) {
      super(1, completion);
      this.viewModel = viewModel;
   }
}
