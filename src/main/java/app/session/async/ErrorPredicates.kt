package app.session.async

import com.dradavia.labeling.presentation.session.SessionViewModel

/** The error handler SessionViewModel passes when it continues the current session. */
fun HandleItemErrorPredicate(model: SessionViewModel): (Throwable) -> Boolean = model::handleError

/** The error handler SessionViewModel passes when it starts a new session. */
fun LoadErrorPredicate(model: SessionViewModel): (Throwable) -> Boolean = model::handleError
