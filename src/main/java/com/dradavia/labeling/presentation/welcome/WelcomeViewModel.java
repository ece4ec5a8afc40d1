/*
 * Holds the sign-in flag that WelcomeFragment fills from its auth check and observes to pick the
 * next screen, along with the auth repository passed in.
 */
package com.dradavia.labeling.presentation.welcome;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import domain.repository.AuthRepository;
import app.presentation.base.BaseViewModel;

public final class WelcomeViewModel extends BaseViewModel {
    public final AuthRepository authRepository;
    public final MutableLiveData<Boolean> mutableSignedIn = new MutableLiveData<>();
    /**
     * Refers to the same object as mutableSignedIn, exposed as LiveData without a public setter.
     */
    public final LiveData<Boolean> signedIn = this.mutableSignedIn;

    public WelcomeViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }
}
