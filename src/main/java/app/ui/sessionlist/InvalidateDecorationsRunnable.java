package app.ui.sessionlist;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable bound to one SessionListFragment that works on that fragment's session list. It does
 * nothing when the list's C collection is empty. Otherwise it passes a message about scrolling or
 * layout to the list's A, when A is set, then calls Q and requests a new layout.
 */
public final class InvalidateDecorationsRunnable implements Runnable {
    public final SessionListFragment fragment;

    // Invalidates the item decorations of the session list
    @Override
    public final void run()
    {
        // createBinding goes through the fragment's binding delegate, so the fragment needs a view
        // when this runs.
        RecyclerView sessionsList = this.fragment.createBinding().sessionsList;
        if (sessionsList.C.size() != 0) {
            RecyclerView.m_2 layoutManager = sessionsList.A;
            if (layoutManager != null) {
                layoutManager.d("Cannot invalidate item decorations during a scroll or layout");
            }

            sessionsList.Q();
            sessionsList.requestLayout();
        }

    }

    public InvalidateDecorationsRunnable(SessionListFragment fragment) {
        this.fragment = fragment;
    }
}
