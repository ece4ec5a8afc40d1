package app.data.repository.session

import com.dradavia.labeling.data.repository.session.model.SessionDTO
import domain.model.session.Session

/** A copy of the session with another labeled count. */
internal fun Session.copy(labeled: Int): Session =
    Session(id, createdDate, expiredDate, finishedDate, total, labeled, uid, trusted)

/** A copy of the DTO with another labeled count (mask bit 32 clear: labeled is taken from the argument). */
internal fun SessionDTO.copy(labeled: Int): SessionDTO =
    SessionDTO.copy(this, null, null, null, null, null, labeled, 0, 0, 0xFF and 32.inv())
