/*
 * Suspending callback that receives a sign-in flag and passes it to the view model's
 * mutableSignedIn. invoke calls create to get a new instance holding the unboxed flag, then runs
 * invokeSuspend on it; nothing in the body suspends, so one call finishes it and yields Unit.
 */
package app.welcome;

import com.dradavia.labeling.presentation.welcome.WelcomeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dradavia.labeling.presentation.welcome.WelcomeViewModel$checkAuthStatus$2", f = "WelcomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckAuthStatusContinuation extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
   public boolean authenticated;

   public CheckAuthStatusContinuation(WelcomeViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      CheckAuthStatusContinuation continuation = new CheckAuthStatusContinuation(this.viewModel, completion);
      Boolean boxed = (Boolean)value;
      // Unboxing here means a null value throws NullPointerException before the new instance is
      // used.
      boolean authenticated = boxed.booleanValue();
      continuation.authenticated = authenticated;
      return (Continuation<Unit>) (Continuation) continuation;
   }

   @Override
   public final Object invoke(Boolean p1, Continuation<? super Unit> p2) {
      return ((CheckAuthStatusContinuation)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   // Publishes the sign-in state to the view model.
   @Override
   public final Object invokeSuspend(Object result) {
      // The result parameter is ignored; only the flag copied in create is read.
      boolean authenticated = this.authenticated;
      this.viewModel.mutableSignedIn.j(authenticated);
      return Unit.INSTANCE;
   }

   public final WelcomeViewModel viewModel;
}
