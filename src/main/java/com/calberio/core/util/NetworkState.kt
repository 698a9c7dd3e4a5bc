/*
 * Answers a yes/no connectivity question from ConnectivityManager, and reports false whenever any
 * step yields nothing.
 */
package com.calberio.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkState {

    /**
     * True when the active network can reach the internet. It says nothing about whether a given
     * server answers. Needs the ACCESS_NETWORK_STATE permission.
     */
    fun currentState(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network, activeNetwork is null and so are the capabilities, which gives
        // false rather than an exception.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
