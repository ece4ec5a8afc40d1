/*
 * Immutable value describing a countdown limit for one session: a count, a duration in
 * milliseconds and a wall-clock start time. The constructors set the fields once. getRemainingTime
 * derives the time left from the duration and start time. writeToParcel and Creator carry all four
 * fields across an Android Parcel in a fixed order, so the original start time survives instead of
 * the countdown restarting.
 */
package com.dradavia.labeling.domain.models.timer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is taking data about the countdown for a limit.
 *
 * @param sessionId id of session for which timer has been set
 * @param count  limit count
 * @param limitDuration time duration in milliseconds
 * @param startedCounting time of countdown start (unix timestamp in milliseconds)
 **/
public final class LimitData implements Parcelable {

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<LimitData> CREATOR = new Creator();
    private final String sessionId;
    private final int count;
    private final long limitDuration;
    private final long startedCounting;

    // bit 8 of the mask means the countdown starts now
    public LimitData(String sessionId, int count, long limitDuration, long startedCounting, int mask) {
        // Only the bit with value 8 is tested: a mask of 12 (8 + 4) sets the start to the current
        // time and discards startedCounting, while a mask of 4 or 0 keeps the value passed in.
        long start = (mask & 8) != 0 ? System.currentTimeMillis() : startedCounting;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.count = count;
        this.limitDuration = limitDuration;
        this.startedCounting = start;
    }

    public LimitData(String sessionId, int count, long limitDuration, long startedCounting) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.count = count;
        this.limitDuration = limitDuration;
        this.startedCounting = startedCounting;
    }

    /**
     * A limit whose countdown starts now.
     */
    public LimitData(String sessionId, int count, long limitDuration) {
        this(sessionId, count, limitDuration, System.currentTimeMillis());
    }

    public final int getCount() {
        return this.count;
    }

    public final long getLimitDuration() {
        return this.limitDuration;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final long getStartedCounting() {
        return this.startedCounting;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    public final long getRemainingTime() {
        // Start plus duration minus the current time; for example, a start of 10000, a duration of
        // 60000 and a current time of 25000 give 45000. The value is recomputed on every call and
        // goes negative once the limit has passed.
        return startedCounting + limitDuration - System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LimitData) {
                LimitData data = (LimitData) other;
                // Instances are equal only when all four fields match, so two limits for the same
                // session whose start times differ by one millisecond are not equal.
                if (Intrinsics.areEqual(sessionId, data.sessionId) && count == data.count && limitDuration == data
                        .limitDuration && startedCounting == data.startedCounting) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String sessionId = this.sessionId;
        // Combines the same four fields that equals compares, using the usual multiplier of 31, so
        // equal instances always get equal hashes.
        return ((((((sessionId != null ? sessionId.hashCode() : 0) * 31) + count) * 31) + Long
                .hashCode(limitDuration)) * 31) + Long.hashCode(startedCounting);
    }

    @Override
    public String toString() {
        return "LimitData(sessionId=" + sessionId + ", count=" + count + ", limitDuration=" +
                limitDuration + ", startedCounting=" + startedCounting + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order (string, int, long, long) must match the read order in createFromParcel
        // exactly; reordering the two longs on one side only would silently swap the duration and
        // the start time.
        parcel.writeString(sessionId);
        parcel.writeInt(count);
        parcel.writeLong(limitDuration);
        parcel.writeLong(startedCounting);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Uses the four-argument constructor so the start time read from the parcel is
            // restored as it was, instead of being reset to the current time.
            return new LimitData(in.readString(), in.readInt(), in.readLong(), in.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            return new LimitData[size];
        }
    }
}
