package app.auth.repository;

import app.auth.firebase.FirebaseAuthHolder;
import app.auth.source.AuthSource;

import domain.repository.AuthRepository;

import o.t.c.j_2;

/**
 * Pairs the remote Firebase auth holder with the local account source; the constructor only stores
 * both and adds nothing else.
 */
public final class AuthRepositoryImpl implements AuthRepository {
    public final FirebaseAuthHolder authRemoteDataSource;

    public final AuthSource accountLocalDataSource;

    public AuthRepositoryImpl(FirebaseAuthHolder authRemoteDataSource, AuthSource accountLocalDataSource) {
        j_2.e(authRemoteDataSource, "authRemoteDataSource");
        j_2.e(accountLocalDataSource, "accountLocalDataSource");
        this.authRemoteDataSource = authRemoteDataSource;
        this.accountLocalDataSource = accountLocalDataSource;
    }
}
