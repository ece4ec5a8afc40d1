package domain.repository

/** The signed-in user's progress; its use cases (app.data.repository.account) work on the implementation. */
interface AccountRepository
