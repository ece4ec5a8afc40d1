/*
 * Zero-argument callback that calls SessionFragment.refreshSessions on the captured fragment each
 * time it is invoked, then returns Unit.
 */
package app.session.async;

import com.dradavia.labeling.presentation.session.SessionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshSessionLambda extends Lambda<Unit> implements Function0<Unit> {
   public final SessionFragment fragment;

   @Override
   public Unit invoke() {
      SessionFragment.refreshSessions(this.fragment);
      return Unit.INSTANCE;
   }

   public RefreshSessionLambda(SessionFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
