package com.dradavia.labeling.presentation.dashboard;

import androidx.lifecycle.LiveData;

import com.dradavia.labeling.presentation.states.BaseStateType;

import app.result.LiveEvent;
import domain.repository.AccountRepository;
import app.presentation.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardViewModel extends BaseViewModel {

    public final AccountRepository accountRepository;

    public final LiveEvent<BaseStateType> mutableState;

    public final LiveData<BaseStateType> state;

    public DashboardViewModel(AccountRepository accountRepository) {
        super();
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
        this.mutableState = new LiveEvent<>();
        // state is the same object as mutableState. It is typed as LiveData so observers such as
        // DashboardFragment see only the read-only type.
        this.state = this.mutableState;
    }

}
