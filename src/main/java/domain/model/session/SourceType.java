/*
 * The two sources an item can come from. SessionItem's mask constructor falls back to LOCAL.
 */
package domain.model.session;

public enum SourceType {
    LOCAL,
    ASSETS;

    SourceType() {
    }

}
