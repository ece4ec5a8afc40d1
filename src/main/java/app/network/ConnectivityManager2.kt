package app.network

import app.utils.network.NetworkHelper

/** The network check under the name the view models take it by. */
typealias ConnectivityManager2 = NetworkHelper
