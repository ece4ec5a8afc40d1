/*
 * Models the state of a session as one of three subclasses. SessionEmpty and SessionUnavailable
 * are field-less singletons; SessionNotFinished carries a session id and a list of item entities.
 * Callers tell states apart by type. The singletons have no equals override, so compare them
 * through INSTANCE.
 */
package domain.model.session;

import com.dradavia.labeling.data.db.entities.SessionItemEntity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionState {
    public SessionState() {
    }

    /**
     * The marker argument is ignored; every subclass passes null.
     */
    public SessionState(DefaultConstructorMarker marker) {
    }

    public static final class SessionEmpty extends SessionState {

        public static final SessionEmpty INSTANCE = new SessionEmpty();

        public SessionEmpty() {
            super(null);
        }
    }

    public static final class SessionNotFinished extends SessionState {
        public final List<SessionItemEntity> sessionItems;
        public final String sessionId;

        public SessionNotFinished(String sessionId, List<SessionItemEntity> sessionItems) {
            super(null);
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            Intrinsics.checkNotNullParameter(sessionItems, "sessionItems");
            this.sessionId = sessionId;
            // Stores the caller's list reference as is. Later changes to that list therefore show
            // up in equals, hashCode and toString.
            this.sessionItems = sessionItems;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SessionNotFinished) {
                    SessionNotFinished sessionNotFinished = (SessionNotFinished) obj;
                    // List equality compares element by element in order, so the same items in a
                    // different order make two states unequal.
                    if (Intrinsics.areEqual(this.sessionId, sessionNotFinished.sessionId) && Intrinsics.areEqual(this.sessionItems, sessionNotFinished.sessionItems)) {

                        return true;
                    }
                }

                return false;
            }

            return true;
        }

        public int hashCode() {
            String sessionId = this.sessionId;
            // Result is sessionId.hashCode()*31 plus the list hash. For example, an empty list
            // adds 1, because an empty List hashes to 1.
            int hashCode = (sessionId != null ? sessionId.hashCode() : 0) * 31;
            List<SessionItemEntity> list = this.sessionItems;

            return hashCode + (list != null ? list.hashCode() : 0);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("SessionNotFinished(sessionId=");
            builder.append(this.sessionId);
            builder.append(", sessionItems=");
            builder.append(this.sessionItems);
            builder.append(")");

            return builder.toString();
        }
    }

    public static final class SessionUnavailable extends SessionState {

        public static final SessionUnavailable INSTANCE = new SessionUnavailable();

        public SessionUnavailable() {
            super(null);
        }
    }
}
