/*
 * Implements AuthRepository by holding a remote authentication data source and a local account
 * data source. It declares no methods of its own.
 */
package app.auth.repository;

import app.auth.firebase.RemoteAuthDataSource;
import app.auth.source.AccountLocalDataSource;

import domain.repository.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRepositoryImpl implements AuthRepository {
    public final RemoteAuthDataSource authRemoteDataSource;

    public final AccountLocalDataSource accountLocalDataSource;

    public AuthRepositoryImpl(RemoteAuthDataSource authRemoteDataSource, AccountLocalDataSource accountLocalDataSource) {
        // Both checks run before any field is set. A null argument throws and names the offending
        // parameter.
        Intrinsics.checkNotNullParameter(authRemoteDataSource, "authRemoteDataSource");
        Intrinsics.checkNotNullParameter(accountLocalDataSource, "accountLocalDataSource");
        this.authRemoteDataSource = authRemoteDataSource;
        this.accountLocalDataSource = accountLocalDataSource;
    }
}
