// Stand-in for Firebase Auth's Google credential: holds the Google ID token (see FirebaseAuth.java).
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    final String idToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
