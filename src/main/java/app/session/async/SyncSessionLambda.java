/*
 * Zero-argument callback that forwards to the captured adapter's onSyncSessionClick, adding no
 * session information.
 */
package app.session.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncSessionLambda extends Lambda<Unit> implements Function0<Unit> {
   public final SessionListAdapter adapter;

   @Override
   public Unit invoke() {
      // The callback is read from the adapter at click time.
      this.adapter.onSyncSessionClick.invoke();
      return Unit.INSTANCE;
   }

   public SyncSessionLambda(SessionListAdapter adapter) {
      super(0);
      this.adapter = adapter;
   }
}
