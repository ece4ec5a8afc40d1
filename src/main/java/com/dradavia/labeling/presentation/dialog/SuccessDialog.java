package com.dradavia.labeling.presentation.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradavia.labeling.R;

import app.dialog.DialogType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Success dialog whose positive button uses the shared close text. The title, texts and colours
 * are fixed, and only the total and actual numbers go through the parcel.
 */
public final class SuccessDialog extends DialogType implements Parcelable {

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
    public void writeToParcel(Parcel parcel, int n) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // totalNumber is written first and read back first, because Java evaluates constructor
        // arguments left to right. Changing the order on one side alone swaps the total and the
        // actual number.
        parcel.writeInt(this.totalNumber);
        parcel.writeInt(this.actualNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SuccessDialog(int totalNumber, int actualNumber) {
        super(R.string.dialog_success_title,
                R.string.dialog_success_description,
                R.string.close,
                R.string.dialog_success_btn_negative,
                R.color.dialogSuccessMain,
                R.color.dialogSuccessText,
                null);
        this.totalNumber = totalNumber;
        this.actualNumber = actualNumber;
    }

    public static final Parcelable.Creator<SuccessDialog> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new SuccessDialog(parcel.readInt(),
                    parcel.readInt());
        }

        @Override
        public Object[] newArray(int n) {
            return new SuccessDialog[n];
        }
    }
}
