/*
 * Holds the repository and network helper that sign-in uses, plus the authorized flag the
 * authorization screen observes. The fragment reads connectivityManager directly and launches the
 * sign-in coroutine through this model.
 */
package com.dradavia.labeling.presentation.auth;

import androidx.lifecycle.LiveData;

import domain.repository.AuthRepository;
import app.presentation.base.BaseViewModel;
import app.utils.network.NetworkHelper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class which implements connection with repository.
 *
 * @param authRepository repository class for signing in user.
 * @param connectivityManager manager for checking the internet connection
 **/
public final class AuthorizationViewModel extends BaseViewModel {

    public final LiveData<Boolean> authorized;
    public final MutableLiveData<Boolean> mutableAuthorized;
    public final AuthRepository authRepository;
    /**
     * Read by the fragment when a sign-in result arrives, to pass the connection state into the
     * launch.
     */
    public final NetworkHelper connectivityManager;

    public AuthorizationViewModel(AuthRepository authRepository, NetworkHelper connectivityManager) {
        super();
        // Both checks run before any field is set, so a null argument fails construction outright.
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.authRepository = authRepository;
        this.connectivityManager = connectivityManager;
        this.mutableAuthorized = new MutableLiveData<>();
        // The same object as mutableAuthorized, exposed under the read-only LiveData type for
        // observers.
        this.authorized = this.mutableAuthorized;
    }
}
