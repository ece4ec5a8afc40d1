package app.network

/** Tells its listeners when the device gains or loses its network connection. */
interface NetworkConnectivityProvider {
    fun register(listener: ConnectivityListener)

    fun unregister(listener: ConnectivityListener)

    interface ConnectivityListener {
        fun onConnectivityChanged(state: ConnectivityState)
    }

    sealed class ConnectivityState {
        object ConnectivityAvailable : ConnectivityState()

        object ConnectivityLost : ConnectivityState()
    }
}
