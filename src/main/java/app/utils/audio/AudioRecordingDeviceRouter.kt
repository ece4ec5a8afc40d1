package app.utils.audio

/** Watches the audio outputs and tells its listener whether headphones are connected. */
interface AudioRecordingDeviceRouter {
    fun register(listener: AudioRouteListener)

    fun unregister()

    interface AudioRouteListener {
        /** True while headphones are connected; the labeling screens are usable only then. */
        fun onHeadphonesChanged(connected: Boolean)
    }
}
