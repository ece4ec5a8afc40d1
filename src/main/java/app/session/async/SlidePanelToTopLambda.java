/*
 * One-argument callback that ignores the passed View and rewinds the fragment's mainPanel in the
 * Top direction, returning Unit.
 */
package app.session.async;

import android.view.View;

import com.dradavia.labeling.presentation.session.SessionFragment;
import com.hyfe.android.cardstackview.Direction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SlidePanelToTopLambda extends Lambda<Unit> implements Function1<View, Unit> {
   public final SessionFragment fragment;

   @Override
   public Unit invoke(View it) {
      // The binding is fetched through createBinding on every call rather than held by this
      // lambda.
      this.fragment.createBinding().mainPanel.rewind(Direction.Top);
      return Unit.INSTANCE;
   }

   public SlidePanelToTopLambda(SessionFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
