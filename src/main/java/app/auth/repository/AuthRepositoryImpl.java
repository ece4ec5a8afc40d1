package app.auth.repository;

import app.auth.firebase.FirebaseAuthHolder;
import app.auth.source.AccountLocalDataSource;

import domain.repository.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs the remote Firebase auth holder with the local account source; the constructor only stores
 * both and adds nothing else.
 */
public final class AuthRepositoryImpl implements AuthRepository {
    public final FirebaseAuthHolder authRemoteDataSource;

    public final AccountLocalDataSource accountLocalDataSource;

    public AuthRepositoryImpl(FirebaseAuthHolder authRemoteDataSource, AccountLocalDataSource accountLocalDataSource) {
        Intrinsics.checkNotNullParameter(authRemoteDataSource, "authRemoteDataSource");
        Intrinsics.checkNotNullParameter(accountLocalDataSource, "accountLocalDataSource");
        this.authRemoteDataSource = authRemoteDataSource;
        this.accountLocalDataSource = accountLocalDataSource;
    }
}
