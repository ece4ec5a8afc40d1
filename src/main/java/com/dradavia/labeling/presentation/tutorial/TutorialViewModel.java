/*
 * Holds the tutorial item list that TutorialFragment's load callback writes into mutableItems and
 * the fragment observes through items, along with the account and session item repositories given
 * to the constructor.
 */
package com.dradavia.labeling.presentation.tutorial;

import androidx.lifecycle.LiveData;

import app.result.LiveEvent;
import domain.model.session.SessionItem;
import domain.repository.AccountRepository;
import domain.repository.SessionItemRepository;
import app.presentation.base.BaseViewModel;

import java.util.List;

public final class TutorialViewModel extends BaseViewModel {
    public final AccountRepository accountRepository;
    public final LiveEvent<List<SessionItem>> mutableItems = new LiveEvent<>();
    /**
     * Refers to the same object as mutableItems, typed as LiveData so readers get no public
     * setter.
     */
    public final LiveData<List<SessionItem>> items = this.mutableItems;
    public final SessionItemRepository sessionItemRepository;

    public TutorialViewModel(AccountRepository accountRepository, SessionItemRepository sessionItemRepository) {
        this.accountRepository = accountRepository;
        this.sessionItemRepository = sessionItemRepository;
    }
}
