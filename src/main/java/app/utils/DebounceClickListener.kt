package app.utils

import android.os.SystemClock
import android.view.View

/** Runs action on a click unless the previous click was less than half a second ago. */
class DebounceClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < 500L) return
        lastClick = now
        action(view)
    }
}
