/*
 * Suspending callback that receives the tutorial item list and hands it to the view model's
 * mutableItems. Each invoke builds a fresh instance through create, storing the list in
 * loadedData, then runs invokeSuspend on it at once; the body never suspends, so it completes in
 * that one call and returns Unit.
 */
package app.tutorial;

import domain.model.session.SessionItem;

import com.dradavia.labeling.presentation.tutorial.TutorialViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dradavia.labeling.presentation.tutorial.TutorialViewModel$loadTutorialData$2", f = "TutorialViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadTutorialDataContinuation extends SuspendLambda implements Function2<List<? extends SessionItem>, Continuation<? super Unit>, Object> {
   public Object loadedData;

   public LoadTutorialDataContinuation(TutorialViewModel viewModel, Continuation completion) {
      // Arity 2 matches the item list plus the continuation taken by invoke.
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      LoadTutorialDataContinuation continuation = new LoadTutorialDataContinuation(this.viewModel, completion);
      continuation.loadedData = value;
      return (Continuation<Unit>) (Continuation) continuation;
   }

   @Override
   public final Object invoke(List<? extends SessionItem> p1, Continuation<? super Unit> p2) {
      return ((LoadTutorialDataContinuation)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   // Publishes the loaded items to the view model.
   @Override
   public final Object invokeSuspend(Object result) {
      // The result argument is unused; the list comes only from the field set in create.
      List loadedData = (List)this.loadedData;
      this.viewModel.mutableItems.k(loadedData);
      return Unit.INSTANCE;
   }

   public final TutorialViewModel viewModel;
}
