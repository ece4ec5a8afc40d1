// Stand-in for Firebase Auth (com.google.firebase.auth, not served): a plain local sign-in service.
// A Google credential signs a user in with the uid and name taken from its ID token. ID tokens (the
// Google one the Google Sign-In stand-in issues, and the same token handed back by getIdToken, which
// the labeling-server stand-in accepts as "Authorization: Bearer <token>") are all in one plain format:
// base64url (java.util.Base64.getUrlEncoder) of the UTF-8 JSON {"sub": "<uid>", "name": "<display name>"}.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String idToken = ((GoogleAuthCredential) credential).idToken;
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(idToken), StandardCharsets.UTF_8)).getAsJsonObject();
            FirebaseUser user = new FirebaseUser(claims.get("sub").getAsString(), claims.get("name").getAsString(), idToken);
            currentUser = user;
            return Tasks.forResult(() -> user);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public void signOut() {
        currentUser = null;
    }
}
