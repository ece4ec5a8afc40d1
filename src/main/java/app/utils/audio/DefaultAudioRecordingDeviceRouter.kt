/*
 * Tells one listener whether any headphone-type output is connected. It reports once on register
 * and again whenever an output device is added or removed. register first drops any earlier
 * callback, so only the latest listener is kept, and the callback field is what unregister
 * removes.
 */
package app.utils.audio

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

class DefaultAudioRecordingDeviceRouter(context: Context) : AudioRecordingDeviceRouter {
    private val audioManager = context.getSystemService(AudioManager::class.java)
    private var callback: AudioDeviceCallback? = null

    override fun register(listener: AudioRecordingDeviceRouter.AudioRouteListener) {
        unregister()
        val deviceCallback = object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) =
                listener.onHeadphonesChanged(hasHeadphones())

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) =
                listener.onHeadphonesChanged(hasHeadphones())
        }
        callback = deviceCallback
        // Device callbacks are delivered on the main looper, so the listener is called on the main
        // thread.
        audioManager.registerAudioDeviceCallback(deviceCallback, Handler(Looper.getMainLooper()))
        // Reports the current state right away, so the listener does not have to wait for a device
        // change.
        listener.onHeadphonesChanged(hasHeadphones())
    }

    override fun unregister() {
        callback?.let(audioManager::unregisterAudioDeviceCallback)
        callback = null
    }

    /**
     * True as soon as any output's type is in HEADPHONE_TYPES. Any Bluetooth A2DP output counts,
     * whether or not it is a headset. A phone with only its built-in speaker gives false.
     */
    private fun hasHeadphones() =
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type in HEADPHONE_TYPES }

    private companion object {
        val HEADPHONE_TYPES = setOf(
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            AudioDeviceInfo.TYPE_WIRED_HEADSET,
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
            AudioDeviceInfo.TYPE_USB_HEADSET
        )
    }
}
