/*
 * DiffUtil item callback for the sound list: rows are the same item when their ids match, and
 * unchanged when the whole SessionItem is equal by equals.
 */
package app.labeling.swiper.sound;

import domain.model.session.SessionItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SoundItemDiffCallback extends DiffUtil.ItemCallback<SessionItem> {
    @Override // DiffUtil.ItemCallback
    public boolean areItemsTheSame(SessionItem obj, SessionItem obj2) {
        SessionItem oldItem = (SessionItem) obj;
        SessionItem newItem = (SessionItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual is null-safe, so two null ids also match; a match lets DiffUtil move
        // or rebind the row instead of removing and inserting it.
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }

    @Override // DiffUtil.ItemCallback
    public boolean areContentsTheSame(SessionItem obj, SessionItem obj2) {
        SessionItem oldItem = (SessionItem) obj;
        SessionItem newItem = (SessionItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
