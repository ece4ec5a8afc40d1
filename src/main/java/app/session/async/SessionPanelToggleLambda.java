package app.session.async;

import com.dradavia.labeling.presentation.session.SessionFragment;
import com.hyfe.android.cardstackview.Direction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionPanelToggleLambda extends Lambda<Unit> implements Function0<Unit> {
   public final SessionFragment.PanelToggleListener listener;

   @Override
   public Unit invoke() {
      SessionFragment fragment = this.listener.fragment;
      // Starts the session only when the panel is at its first card. Otherwise it sets pendingOpen
      // and moves the panel to Top instead of starting.
      if (fragment.createBinding().mainPanel.isAtFirstCard()) {
         fragment.getViewModel().startSession();
      } else {
         fragment.pendingOpen = true;
         fragment.createBinding().mainPanel.rewind(Direction.Top);
      }
      return Unit.INSTANCE;
   }

   public SessionPanelToggleLambda(SessionFragment.PanelToggleListener listener) {
      super(0);
      this.listener = listener;
   }
}
