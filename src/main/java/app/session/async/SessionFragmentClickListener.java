/*
 * Click handler that ignores the clicked view and calls SessionFragment.refreshSessions on the
 * captured fragment.
 */
package app.session.async;

import android.view.View;

import com.dradavia.labeling.presentation.session.SessionFragment;

public final class SessionFragmentClickListener implements View.OnClickListener {

   public final SessionFragment fragment;

   public SessionFragmentClickListener(SessionFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      SessionFragment.refreshSessions(this.fragment);
   }
}
