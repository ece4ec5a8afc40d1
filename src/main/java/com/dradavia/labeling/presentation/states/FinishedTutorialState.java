/*
 * Singleton state shown after the tutorial, with the good-job title, finish-tutorial description
 * and start-practicing button. Parceling writes a single int 1, and reading maps any non-zero int
 * back to INSTANCE and zero to null, so a state read back from a parcel is the same object as
 * INSTANCE.
 */
package com.dradavia.labeling.presentation.states;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradavia.labeling.R;

/**
 * StateFragment routes this state's button to the global quizzes action, the same destination as
 * StartQuizState.
 */
public final class FinishedTutorialState extends BaseStateType implements Parcelable {

    public static final FinishedTutorialState INSTANCE = new FinishedTutorialState();
    public static final Parcelable.Creator<FinishedTutorialState> CREATOR = new Creator();

    public FinishedTutorialState() {
        super(
            R.string.state_title_good_job,
            R.string.state_finish_tutorial_description,
            R.string.state_start_practicing,
            null
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Singleton: only a presence flag is written
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            return in.readInt() != 0 ? FinishedTutorialState.INSTANCE : null;
        }

        @Override
        public Object[] newArray(int size) {
            return new FinishedTutorialState[size];
        }
    }

}
