/*
 * Holds the FirebaseAuth instance given at construction in a public final field for callers to
 * reach.
 */
package app.auth.firebase;

import com.google.firebase.auth.FirebaseAuth;

public final class RemoteAuthDataSource {
    public final FirebaseAuth firebaseAuth;

    public RemoteAuthDataSource(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }
}
