package app.util

import com.dradavia.labeling.data.db.entities.SessionEntity
import com.dradavia.labeling.data.db.entities.SessionItemEntity
import com.dradavia.labeling.data.repository.session.model.SessionDTO
import domain.model.session.Session
import domain.model.session.SessionItem
import domain.model.session.SourceType
import app.utils.TimeFormatter
import app.utils.TimeFormatter.toMillis
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

// The server sends ISO-8601 date-times (UTC, with or without an offset), the database keeps
// epoch milliseconds and the domain model UTC date-times. A blank finished_at means not finished.

private fun String.toUtcDateTime(): LocalDateTime = TimeFormatter.parse(this)

private fun Long.toUtcDateTime(): LocalDateTime =
    Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC).toLocalDateTime()

private fun String?.toFinishedDate(): LocalDateTime? = this?.takeIf { it.isNotBlank() }?.toUtcDateTime()

fun SessionDTO.toDomain(): Session = Session(
    id, createdAt.toUtcDateTime(), expiresAt.toUtcDateTime(), finishedAt.toFinishedDate(), total, labeled, uid, trusted
)

fun SessionDTO.toEntity(): SessionEntity = toDomain().toEntity()

fun List<SessionDTO>.toDomain(): List<Session> = map { it.toDomain() }

fun SessionEntity.toDomain(): Session = Session(
    sessionId, createdTimestamp.toUtcDateTime(), expireTimestamp.toUtcDateTime(), finishedAt?.toUtcDateTime(),
    total, labeled, ownerUid, trusted
)

fun Session.toEntity(): SessionEntity = SessionEntity(
    id, labeled, total, trusted, uid, createdDate.toMillis(), expiredDate.toMillis(), finishedDate?.toMillis()
)

/** Items handed to the labeling screen: the downloaded file and the server's answer. */
@JvmName("toSessionItems")
fun List<SessionItemEntity>.toDomain(): List<SessionItem> = map {
    SessionItem(it.itemId, it.sessionId, it.localFilePath, it.remoteAnswer, SourceType.LOCAL, it.position)
}
