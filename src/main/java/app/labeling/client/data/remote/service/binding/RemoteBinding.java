/*
 * Declares an empty interface, so implementers have no members to provide.
 */
package app.labeling.client.data.remote.service.binding;

public interface RemoteBinding {
}
