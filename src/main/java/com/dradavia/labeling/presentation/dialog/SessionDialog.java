package com.dradavia.labeling.presentation.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradavia.labeling.R;

import app.dialog.DialogType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Session dialog whose positive button uses the shared close text and whose two colours are one
 * resource. Only the total and actual numbers vary and go through the parcel.
 */
public final class SessionDialog extends DialogType implements Parcelable {

    public final int totalNumber;

    public final int actualNumber;

    @Override
    public int getTotalNumber() {
        return this.totalNumber;
    }

    @Override
    public int getActualNumber() {
        return this.actualNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // totalNumber is written first and read back first, because Java evaluates constructor
        // arguments left to right. Changing the order on one side alone swaps the total and the
        // actual number.
        parcel.writeInt(this.totalNumber);
        parcel.writeInt(this.actualNumber);
    }

    public SessionDialog(int totalNumber, int actualNumber) {
        super(R.string.dialog_session_title,
                R.string.dialog_session_description,
                R.string.close,
                R.string.dialog_session_btn_negative,
                R.color.dialogSessionColor,
                R.color.dialogSessionColor,
                null);
        this.totalNumber = totalNumber;
        this.actualNumber = actualNumber;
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
