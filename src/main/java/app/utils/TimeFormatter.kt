package app.utils

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import app.swiper.SwipeDirection
import com.dradavia.labeling.data.repository.sessionitem.model.SoundType
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Formatting helpers of the app: times, answers, colours and toasts. */
object TimeFormatter {

    /** The server's answer for a swipe: right is a cough, left is not a cough, up is not sure. */
    @JvmStatic
    fun toAnswer(direction: SwipeDirection): String = when (direction) {
        SwipeDirection.Right -> SoundType.COUGH
        SwipeDirection.Left -> SoundType.NOT_COUGH
        SwipeDirection.Top -> SoundType.NOT_SURE
    }.type

    /** Reads an ISO-8601 date-time of the server; one with an offset is turned into UTC. */
    @JvmStatic
    fun parse(text: String): LocalDateTime {
        val parsed = DateTimeFormatter.ISO_DATE_TIME.parse(text)
        return if (parsed.isSupported(ChronoField.OFFSET_SECONDS)) {
            OffsetDateTime.from(parsed).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime()
        } else {
            LocalDateTime.from(parsed)
        }
    }

    /** Epoch milliseconds of a UTC date-time. */
    @JvmStatic
    fun LocalDateTime.toMillis(): Long = toInstant(ZoneOffset.UTC).toEpochMilli()

    /** A remaining time as hours, minutes and seconds, e.g. 01:02:03. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    @JvmStatic
    fun resolveColor(resources: Resources, @ColorRes colorRes: Int): Int =
        ResourcesCompat.getColor(resources, colorRes, null)

    @JvmStatic
    fun Context.showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
