package app.auth.token;

/**
 * Declares no members, so any class can implement it freely.
 */
public interface AuthToken {
}
