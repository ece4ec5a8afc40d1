/*
 * Registers one broadcast receiver per listener for the connectivity change broadcast. On each
 * broadcast the receiver checks connectivity again and reports ConnectivityAvailable or
 * ConnectivityLost to its listener. The map ties each listener to its receiver so that unregister
 * can release the right one.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.network.NetworkConnectivityProvider.ConnectivityListener
import app.network.NetworkConnectivityProvider.ConnectivityState
import app.utils.network.DefaultNetworkHelper

/** Before Android 7.0: follows the connectivity broadcast. */
@Suppress("DEPRECATION")
class BroadcastConnectivityProvider(private val context: Context) : NetworkConnectivityProvider {
    private val receivers = mutableMapOf<ConnectivityListener, BroadcastReceiver>()

    override fun register(listener: ConnectivityListener) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Connectivity is checked anew through the system service instead of being read
                // from the intent's extras.
                val connected = DefaultNetworkHelper(context.getSystemService(ConnectivityManager::class.java)).isConnected()
                listener.onConnectivityChanged(
                    if (connected) ConnectivityState.ConnectivityAvailable else ConnectivityState.ConnectivityLost
                )
            }
        }
        // put returns the receiver already mapped to this listener, which is unregistered first,
        // so registering a listener twice leaves one receiver active.
        receivers.put(listener, receiver)?.let(context::unregisterReceiver)
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun unregister(listener: ConnectivityListener) {
        // For a listener never registered, remove gives null and nothing is unregistered.
        receivers.remove(listener)?.let(context::unregisterReceiver)
    }
}
