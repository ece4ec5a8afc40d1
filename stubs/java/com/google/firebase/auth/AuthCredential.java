// Stand-in for Firebase Auth's credential base class (see FirebaseAuth.java).
package com.google.firebase.auth;

public abstract class AuthCredential {
}
