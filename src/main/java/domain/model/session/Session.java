/*
 * Immutable value holding a session's id, uid, three timestamps and three counters. It derives
 * status checks from these fields and formats createdDate for display. Timestamps are handled as
 * UTC wall times: isExpired compares expiredDate with the current UTC time, and formatCreatedDate
 * shifts createdDate from UTC to the system zone. equals, hashCode and toString all cover the same
 * eight fields.
 */
package domain.model.session;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class Session {
    public final String id;
    public final LocalDateTime createdDate;
    public final LocalDateTime expiredDate;
    /**
     * Nullable: a null value marks the session as not finished, which both isFinished and
     * isExpired rely on.
     */
    public final LocalDateTime finishedDate;

    public final int total;

    public final int labeled;
    public final int trusted;
    public final String uid;

    /**
     * True when labeled equals total, including 0 of 0. It is false whenever labeled is below or
     * above total.
     */
    public final boolean isFullyLabeled() {
        return this.total == this.labeled;
    }

    public final boolean isFinished() {
        return this.finishedDate != null;
    }

    /**
     * A finished session is never expired. Otherwise it counts as expired only strictly after
     * expiredDate, so the exact instant still reads as not expired.
     */
    public final boolean isExpired() {
        return (!this.isFinished()) && LocalDateTime.now(ZoneOffset.UTC).isAfter(this.expiredDate);
    }

    public Session(String id, LocalDateTime createdDate, LocalDateTime expiredDate,
                   LocalDateTime finishedDate, int total, int labeled, String uid, int trusted) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(createdDate, "createdDate");
        Intrinsics.checkNotNullParameter(expiredDate, "expiredDate");
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.id = id;
        this.createdDate = createdDate;
        this.expiredDate = expiredDate;
        this.finishedDate = finishedDate;
        this.total = total;
        this.labeled = labeled;
        this.uid = uid;
        this.trusted = trusted;
    }

    // Bit 0 of defaultsMask selects the default pattern instead of the given one.
    public static String formatCreatedDate(Session session, String format, int defaultsMask) {
        String pattern;
        // Only bit 0 is tested, so a mask of 3 also picks the default pattern, while a mask of 2
        // uses format.
        if ((defaultsMask & 1) != 0) {
            pattern = "yyyy-MM-dd HH:mm";
        } else {
            pattern = format;
        }
        // With bit 0 clear, a null format fails here and is reported as format. A null session has
        // already failed one line earlier.
        Intrinsics.checkNotNullParameter(pattern, "format");
        LocalDateTime createdDate = session.createdDate;
        Intrinsics.checkNotNullParameter(createdDate, "$this$fromUTCtoLocaleTimeZone");
        // For example, a createdDate of 12:00 on a device in zone UTC+02:00 is read as 12:00 UTC
        // and printed as 14:00. An invalid pattern makes DateTimeFormatter.ofPattern throw
        // IllegalArgumentException.
        String formatted = createdDate.atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneOffset.systemDefault())
                .format(DateTimeFormatter.ofPattern(pattern));
        Intrinsics.checkNotNullExpressionValue(formatted, "createdDate\n            …matter.ofPattern(format))");
        return formatted;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Session) {
                Session other = (Session)o;
                if (Intrinsics.areEqual(this.id, ((Session)o).id) && Intrinsics.areEqual(this.createdDate, other.createdDate) && Intrinsics.areEqual(this.expiredDate, other.expiredDate) && Intrinsics.areEqual(this.finishedDate, other.finishedDate) && this.total == other.total && this.labeled == other.labeled && Intrinsics.areEqual(this.uid, other.uid) && this.trusted == other.trusted) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order id, createdDate, expiredDate, finishedDate, total,
        // labeled, uid, trusted, multiplying by 31 between steps. These are the eight fields
        // equals compares, so equal sessions always hash the same. A null finishedDate adds 0, and
        // int overflow simply wraps.
        String text = this.id;
        int finishedHash = 0;
        int result = (text != null? text.hashCode() : 0) * 31;
        LocalDateTime date = this.createdDate;
        result = (result + (date != null? date.hashCode() : 0)) * 31;
        date = this.expiredDate;
        result = (result + (date != null? date.hashCode() : 0)) * 31;
        date = this.finishedDate;
        if (date != null) {
            finishedHash = date.hashCode();
        }

        text = this.uid;
        int uidHash = text != null? text.hashCode() : 0;
        return (((((result + finishedHash) * 31 + this.total) * 31 + this.labeled) * 31 + uidHash) * 31) + this.trusted;
    }

    @Override
    public String toString() {
        return "Session(id=" + this.id + ", createdDate=" + this.createdDate + ", expiredDate=" + this.expiredDate + ", finishedDate=" + this.finishedDate + ", total=" + this.total + ", labeled=" + this.labeled + ", uid=" + this.uid + ", trusted="+this.trusted+")";
    }
}
