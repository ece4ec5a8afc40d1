/*
 * Passes the system's default-network callbacks on to each registered listener as
 * ConnectivityAvailable or ConnectivityLost. register wraps the listener in its own
 * NetworkCallback and stores it in a map keyed by that listener, so unregister can find and remove
 * the same callback.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.network.NetworkConnectivityProvider.ConnectivityListener
import app.network.NetworkConnectivityProvider.ConnectivityState

/** Android 7.0 and later: follows the default network through a network callback. */
class NetworkCallbackConnectivityProvider(context: Context) : NetworkConnectivityProvider {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private val callbacks = mutableMapOf<ConnectivityListener, ConnectivityManager.NetworkCallback>()

    override fun register(listener: ConnectivityListener) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = listener.onConnectivityChanged(ConnectivityState.ConnectivityAvailable)

            override fun onLost(network: Network) = listener.onConnectivityChanged(ConnectivityState.ConnectivityLost)
        }
        // Registering a listener again replaces its callback. put returns the old callback, which
        // is unregistered first, so one change is not reported to the listener twice.
        callbacks.put(listener, callback)?.let(connectivityManager::unregisterNetworkCallback)
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun unregister(listener: ConnectivityListener) {
        callbacks.remove(listener)?.let(connectivityManager::unregisterNetworkCallback)
    }
}
