package app.exception

import domain.model.session.Session

/** The session has no items stored locally. */
class SessionNotFoundError(val session: Session) : Exception("No items of session ${session.id}")
