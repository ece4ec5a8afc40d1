/*
 * Counts the device as connected only when the active network has the internet capability. When
 * there are no capabilities, the answer is false.
 */
package app.utils.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class DefaultNetworkHelper(private val connectivityManager: ConnectivityManager) : NetworkHelper {

    override fun isConnected(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
