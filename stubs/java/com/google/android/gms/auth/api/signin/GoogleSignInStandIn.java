// Stand-in for the Google account picker (the Google service is not here): what the picker answers when
// the user chooses an account. Its ID token has the plain format that the Firebase Auth stand-in and the
// labeling-server stand-in read: base64url of the UTF-8 JSON {"sub": "<uid>", "name": "<display name>"}.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class GoogleSignInStandIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_CLIENT_ID = "client_id";
    static final String EXTRA_ID_TOKEN = "id_token";
    static final String EXTRA_NAME = "display_name";

    private GoogleSignInStandIn() {
    }

    /** The result data of the sign-in intent after the user chose the account uid / name. */
    public static Intent accountChosen(String uid, String name) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", uid);
        claims.addProperty("name", name);
        String idToken = Base64.getUrlEncoder().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return new Intent().putExtra(EXTRA_ID_TOKEN, idToken).putExtra(EXTRA_NAME, name);
    }
}
