package core.extensions

import android.content.Context
import android.net.ConnectivityManager
import app.utils.network.DefaultNetworkHelper

/** The network check for code that has a Context but no injected NetworkHelper (the workers). */
val Context.isNetworkAvailable: Boolean
    get() = DefaultNetworkHelper(getSystemService(ConnectivityManager::class.java)).isConnected()
