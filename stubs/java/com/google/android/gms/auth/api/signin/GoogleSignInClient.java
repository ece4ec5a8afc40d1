// Stand-in for Google Sign-In (the Google service is not here): the client whose sign-in intent opens the
// account picker; GoogleSignInStandIn answers that intent as the picker would.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignInStandIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignInStandIn.EXTRA_CLIENT_ID, options.serverClientId);
    }
}
