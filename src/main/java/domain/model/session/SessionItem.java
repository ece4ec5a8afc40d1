/*
 * Immutable value for one item of a session: its id, owning sessionId, path, an optional answer, a
 * SourceType and a position. A second constructor lets callers pass a bit mask that replaces the
 * source type with SourceType.LOCAL. equals and hashCode cover all six fields.
 */
package domain.model.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * answer may be null: equals uses Intrinsics.areEqual and hashCode counts a null answer as 0.
 */
public final class SessionItem {
    public final String id;
    public final String sessionId;
    public final String path;
    public final String answer;
    public final SourceType sourceType;

    public final int position;

    /**
     * Every reference parameter except answer must be non-null. position is stored without any
     * range check.
     */
    public SessionItem(String id, String sessionId, String path, String answer,
                       SourceType sourceType, int position) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        this.id = id;
        this.sessionId = sessionId;
        this.path = path;
        this.answer = answer;
        this.sourceType = sourceType;
        this.position = position;
    }

    // Bit 4 of defaultsMask selects SourceType.LOCAL instead of the given source type.
    public SessionItem(String id, String sessionId, String path, String answer,
                       SourceType sourceType, int position, int defaultsMask) {
        // Only sourceType is taken from the mask. When bit 4 is set, the sourceType argument is
        // never read and may be null. For example, 0x11 yields LOCAL, while 0x01 keeps the
        // argument.
        this(id, sessionId, path, answer, (defaultsMask & 0x10) != 0 ? SourceType.LOCAL : sourceType, position);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SessionItem) {
                SessionItem other = (SessionItem)o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.sessionId, other.sessionId) && Intrinsics.areEqual(this.path, other.path) && Intrinsics.areEqual(this.answer, other.answer) && Intrinsics.areEqual(this.sourceType, other.sourceType) && this.position == other.position) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String text = this.id;
        int sourceTypeHash = 0;
        int idHash = text != null ? text.hashCode() : 0;
        text = this.sessionId;
        int sessionIdHash = text != null ? text.hashCode() : 0;
        text = this.path;
        int pathHash = text != null ? text.hashCode() : 0;
        text = this.answer;
        int answerHash = text != null ? text.hashCode() : 0;
        SourceType type = this.sourceType;
        if (type != null) {
            sourceTypeHash = type.hashCode();
        }

        // Combines the six fields in equals order with factor 31. The sourceType term uses the
        // enum's identity-based hashCode, so the result can differ from one run to the next.
        return (((((idHash * 31 + sessionIdHash) * 31 + pathHash) * 31 + answerHash) * 31 + sourceTypeHash) * 31) + this.position;
    }

    public String toString() {
        return "SessionItem(id=" + this.id + ", sessionId=" + this.sessionId + ", path=" + this.path + ", answer=" + this.answer + ", sourceType=" + this.sourceType + ", position=" + this.position + ")";
    }
}
