package com.dradavia.labeling.presentation.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradavia.labeling.R;

import app.dialog.DialogType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Session dialog whose positive button uses the shared close text and whose two colours are one
 * resource. Only the icon and message resources vary and go through the parcel.
 */
public final class SessionDialog extends DialogType implements Parcelable {

    public final int primaryArg;

    public final int secondaryArg;

    @Override
    public int getIconRes() {
        return this.primaryArg;
    }

    @Override
    public int getMessageRes() {
        return this.secondaryArg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // primaryArg is written first and read back first, because Java evaluates constructor
        // arguments left to right. Changing the order on one side alone swaps the icon and the
        // message.
        parcel.writeInt(this.primaryArg);
        parcel.writeInt(this.secondaryArg);
    }

    public SessionDialog(int primaryArg, int secondaryArg) {
        super(R.string.dialog_session_title,
                R.string.dialog_session_description,
                R.string.close,
                R.string.dialog_session_btn_negative,
                R.color.dialogSessionColor,
                R.color.dialogSessionColor,
                null);
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    public static final Creator<SessionDialog> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new SessionDialog(parcel.readInt(),
                    parcel.readInt());
        }

        @Override
        public Object[] newArray(int n) {
            return new SessionDialog[n];
        }
    }
}
