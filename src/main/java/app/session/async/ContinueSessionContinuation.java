/*
 * Publishes a list of SessionItemEntity rows to the SessionViewModel's mutableSessionItems, after
 * passing it through e.g.a.c.a.g0, as a two-argument Kotlin suspend lambda. On the coroutine path,
 * create stores the list in sessions on a fresh instance and invokeSuspend then reads it back.
 * invoke does the same work directly from its argument.
 */
package app.session.async;

import domain.model.session.SessionItem;

import com.dradavia.labeling.data.db.entities.SessionItemEntity;
import com.dradavia.labeling.presentation.session.SessionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   f = "SessionViewModel.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.dradavia.labeling.presentation.session.SessionViewModel$continueSession$2"
)
public final class ContinueSessionContinuation extends SuspendLambda implements Function2<List<? extends SessionItemEntity>, Continuation<? super Unit>, Object> {
   // Holds the list between create and invokeSuspend; it stays null on an instance not produced by
   // create.
   public Object sessions;

   public final SessionViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object result) {
      l.a.a.c.a.e0(result);
      List sessions = (List) this.sessions;
      SessionViewModel viewModel = this.viewModel;
      List<SessionItem> sessionItems = e.g.a.c.a.g0(sessions);
      viewModel.mutableSessionItems.setValue(sessionItems);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      ContinueSessionContinuation continuation = new ContinueSessionContinuation(this.viewModel, completion);
      // Each call gets a new instance bound to the same view model, so one pending list never
      // overwrites another.
      continuation.sessions = value;
      return (Continuation<Unit>) (Continuation) continuation;
   }

   @Override
   public final Object invoke(List<? extends SessionItemEntity> it, Continuation<? super Unit> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      SessionViewModel viewModel = this.viewModel;
      completion.getContext();
      Unit unit = Unit.INSTANCE;
      l.a.a.c.a.e0(unit);
      // Same conversion and publish as invokeSuspend, without the round trip through the sessions
      // field.
      List<SessionItem> sessionItems = e.g.a.c.a.g0((List) it);
      viewModel.mutableSessionItems.setValue(sessionItems);
      return unit;
   }

   public ContinueSessionContinuation(SessionViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }
}
