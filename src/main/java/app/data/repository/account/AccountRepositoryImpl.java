/*
 * Implements AccountRepository by holding a local account data source and a uid string. Both must
 * be non-null at construction, and no other methods are defined here.
 */
package app.data.repository.account;

import app.auth.source.AccountLocalDataSource;

import domain.repository.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AccountRepositoryImpl implements AccountRepository {

    public final AccountLocalDataSource localAccountDataSource;

    public final String uid;

    public AccountRepositoryImpl(AccountLocalDataSource localAccountDataSource, String uid) {
        Intrinsics.checkNotNullParameter(localAccountDataSource, "localAccountDataSource");
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.localAccountDataSource = localAccountDataSource;
        this.uid = uid;
    }


}
