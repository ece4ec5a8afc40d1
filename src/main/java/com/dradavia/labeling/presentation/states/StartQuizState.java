/*
 * Singleton state that greets the user and offers to start a quiz. Parceling writes a single int
 * 1, and reading maps any non-zero int back to INSTANCE and zero to null, so a state read back
 * from a parcel is the same object as INSTANCE.
 */
package com.dradavia.labeling.presentation.states;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradavia.labeling.R;

/**
 * StateFragment sends this state's button to the global quizzes action.
 */
public final class StartQuizState extends BaseStateType implements Parcelable {

    public static final StartQuizState INSTANCE = new StartQuizState();
    public static final Parcelable.Creator<StartQuizState> CREATOR = new Creator();

    public StartQuizState() {
        super(
            R.string.state_title_hello,
            R.string.state_quiz_description,
            R.string.state_start_quiz,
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
            return in.readInt() != 0 ? StartQuizState.INSTANCE : null;
        }

        @Override
        public Object[] newArray(int size) {
            return new StartQuizState[size];
        }
    }

}
