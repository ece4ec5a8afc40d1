package app.auth.marker;

/**
 * Declares no members, so any class can implement it freely.
 */
public interface AuthMarker {
}
