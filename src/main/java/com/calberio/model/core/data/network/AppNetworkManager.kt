/*
 * Reports the configured network id and combines it with a brands map, set from outside, into a
 * new AppNetwork on each getNetwork call.
 */
package com.calberio.model.core.data.network

import android.content.SharedPreferences

/**
 * The network the app is set to: the one saved in preferences under KEY_NETWORK, else the build's
 * [defaultId].
 */
class AppNetworkManager(private val prefs: SharedPreferences, private val defaultId: Int) {

    /**
     * Read from preferences on every access, so a newly saved id takes effect at once.
     */
    val id: Int
        get() = prefs.getInt(KEY_NETWORK, defaultId)

    /**
     * The brands of the network, by id, as last loaded from the MaaS server; none until then.
     */
    var brands: Map<Int, AppNetwork> = emptyMap()

    /**
     * The current network, with its brands.
     */
    fun getNetwork(): AppNetwork = AppNetwork(id, brands)

    private companion object {
        const val KEY_NETWORK = "KEY_NETWORK"
    }
}
