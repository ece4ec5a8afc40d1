package domain.repository

/** Sign-in with Google through Firebase; its use cases (app.auth.repository) work on the implementation. */
interface AuthRepository
