package app.utils.network

/** Tells whether the device has a network connection now. */
interface NetworkHelper {
    fun isConnected(): Boolean
}
