package com.calberio.core.util

import android.content.SharedPreferences

/**
 * Preference key of the current network id, shared with the app's network settings.
 */
private const val KEY_NETWORK = "KEY_NETWORK"

/**
 * The network id saved in these preferences, or -1 when none has been saved yet.
 */
fun SharedPreferences.retrieveNetworkId(): Int = getInt(KEY_NETWORK, -1)
