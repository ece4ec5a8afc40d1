package app.auth;

import com.dradavia.labeling.presentation.auth.AuthorizationFragment;

/**
 * Injects the dependencies of an {@link AuthorizationFragment}.
 */
public interface AuthorizationFragmentInjector {

    void injectAuthorizationFragment(AuthorizationFragment fragment);
}
