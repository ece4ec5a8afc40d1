package app.data.remote.api;

/**
 * The labeling server's base URL: the system property labeling.server.url when set (tests and the
 * start command point it at the loopback server), else the given default.
 */
public final class ServerUrl {
    public static final String PROPERTY = "labeling.server.url";

    public static String get(String defaultUrl) {
        return System.getProperty(PROPERTY, defaultUrl);
    }
}
