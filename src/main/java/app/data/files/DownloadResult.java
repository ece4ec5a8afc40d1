/*
 * Represents the outcome of a download. DownloadIdle is a field-less singleton and DownloadSuccess
 * carries a path. DownloadSuccess compares by value, so two successes with the same path are equal
 * and hash alike. DownloadIdle has no equals override, so it matches only itself through INSTANCE.
 */
package app.data.files;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadResult {
    public DownloadResult() {
    }

    /**
     * The marker argument is ignored; every subclass passes null.
     */
    public DownloadResult(DefaultConstructorMarker marker) {
    }

    public static final class DownloadIdle extends DownloadResult {

        public static final DownloadIdle INSTANCE = new DownloadIdle();

        public DownloadIdle() {
            super(null);
        }
    }


    public static final class DownloadSuccess extends DownloadResult {
        public final String path;

        public DownloadSuccess(String path) {
            super(null);
            // The path check runs only after super(null) returns. A null path throws and names
            // path.
            Intrinsics.checkNotNullParameter(path, "path");
            this.path = path;
        }

        public boolean equals(Object o) {
            if (this != o) {

                if (o instanceof DownloadSuccess) {
                    DownloadSuccess downloadSuccess = (DownloadSuccess) o;

                    if (Intrinsics.areEqual(this.path, downloadSuccess.path)) {

                        return true;
                    }
                }

                return false;
            }

            return true;
        }

        public int hashCode() {
            String path = this.path;

            // The result is exactly the String hash of path, which keeps it consistent with
            // equals.
            return path != null ? path.hashCode() : 0;
        }

        public String toString() {
            return "DownloadSuccess(path=" + this.path + ")";
        }
    }
}
