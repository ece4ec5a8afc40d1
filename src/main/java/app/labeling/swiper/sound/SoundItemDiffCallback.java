package app.labeling.swiper.sound;

import domain.model.session.SessionItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SoundItemDiffCallback extends DiffUtil.ItemCallback<SessionItem> {
    @Override // DiffUtil.ItemCallback
    public boolean areItemsTheSame(SessionItem obj, SessionItem obj2) {
        SessionItem sessionItem3 = (SessionItem) obj;
        SessionItem sessionItem4 = (SessionItem) obj2;
        Intrinsics.checkNotNullParameter(sessionItem3, "oldItem");
        Intrinsics.checkNotNullParameter(sessionItem4, "newItem");
        // Two items are the same entry when their ids are equal, even if other fields differ.
        return Intrinsics.areEqual(sessionItem3.id, sessionItem4.id);
    }

    @Override // DiffUtil.ItemCallback
    public boolean areContentsTheSame(SessionItem obj, SessionItem obj2) {
        SessionItem sessionItem3 = (SessionItem) obj;
        SessionItem sessionItem4 = (SessionItem) obj2;
        Intrinsics.checkNotNullParameter(sessionItem3, "oldItem");
        Intrinsics.checkNotNullParameter(sessionItem4, "newItem");
        // Contents are compared with equals on the whole item, so any field change marks the entry
        // as changed.
        return Intrinsics.areEqual(sessionItem3, sessionItem4);
    }
}
