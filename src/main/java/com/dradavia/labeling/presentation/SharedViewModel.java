/*
 * Holds an authorization flag and a user name as LiveData that views observe, each backed by a
 * writable MutableLiveData. It starts one coroutine through the base class as soon as it is
 * constructed.
 */
package com.dradavia.labeling.presentation;

import androidx.lifecycle.LiveData;

import domain.repository.AuthRepository;
import app.base.UserNameCoroutineKt;
import app.base.UserNameSuspendLambda;
import app.presentation.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class SharedViewModel extends BaseViewModel {
    public final LiveData<Boolean> authorized;
    public final MutableLiveData<Boolean> mutableAuthorized;
    public final AuthRepository authRepository;
    public final MutableLiveData<String> mutableUserName;
    public final LiveData<String> userName;

    public SharedViewModel(AuthRepository authRepository) {
        super();
        // Throws before any field is assigned if the repository is null.
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        this.mutableAuthorized = new MutableLiveData<>();
        // authorized and userName are the same objects as the mutable fields, exposed under
        // the LiveData type.
        this.authorized = this.mutableAuthorized;
        this.mutableUserName = new MutableLiveData<>();
        this.userName = this.mutableUserName;
        // Launches in the constructor, so the coroutine begins when the view model is created
        // rather than when something first observes it.
        launch(continuation -> UserNameCoroutineKt.UserNameCoroutine(this, continuation), new UserNameSuspendLambda(this, null));
    }
}
