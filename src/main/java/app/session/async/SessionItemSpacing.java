/*
 * Item decoration that gives a bottom offset only to the final adapter item, sized in pixels once
 * at construction.
 */
package app.session.async;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds bottom spacing below the last item of the list.
 */
public final class SessionItemSpacing extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;

    // bit 0 of defaults set: use the default spacing of 90dp instead of bottomSpacing
    public SessionItemSpacing(int bottomSpacing, int defaults) {
        super();
        if ((defaults & 1) != 0) {
            Resources system = Resources.getSystem();
            // 90 dp scaled by the system density; at density 2.0 this gives 180 pixels, truncated
            // by the int cast.
            bottomSpacing = (int) (90 * system.getDisplayMetrics().density);
        }
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        boolean isLastItem;

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int pos = viewHolder != null ? viewHolder.getAdapterPosition() : -1;

        // A view with no holder or no adapter position gets -1, which matches only when the list
        // has zero items.
        if (pos == state.getItemCount() - 1) {
            isLastItem = true;
        } else {
            isLastItem = false;
        }

        if (isLastItem) {
            // Other edges of outRect are left untouched, so items other than the last get no
            // offset from this decoration.
            outRect.bottom = this.bottomSpacing;
        }
    }
}
