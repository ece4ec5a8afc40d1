package com.dradavia.labeling.presentation.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradavia.labeling.R;

import app.dialog.DialogType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure dialog with a fixed title, description, buttons and colours. Only the total and actual
 * numbers vary, and only they go through the parcel.
 */
public final class FailDialog extends DialogType implements Parcelable {

    public final int totalNumber;

    public final int actualNumber;

    @Override
    public int getTotalNumber() {
        return totalNumber;
    }

    @Override
    public int getActualNumber() {
        return actualNumber;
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

    public FailDialog(int totalNumber, int actualNumber) {
        super(R.string.dialog_fail_title,
                R.string.dialog_fail_description,
                R.string.dialog_fail_btn_positive,
                R.string.dialog_fail_btn_negative,
                R.color.dialogFailMain,
                R.color.dialogFailText,
                null);
        this.totalNumber = totalNumber;
        this.actualNumber = actualNumber;
    }

    public static final Creator<FailDialog> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new FailDialog(parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int n) {
            return new FailDialog[n];
        }
    }
}
