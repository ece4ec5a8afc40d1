package app.exception

import domain.model.session.Session

/** The session has no unlabeled item left. */
class EmptySessionException(val session: Session) : Exception("No unlabeled items in session ${session.id}")
