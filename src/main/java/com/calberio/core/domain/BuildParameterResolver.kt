/*
 * Reads feature flags and settings from Android resources, with some values taken from default
 * SharedPreferences first. Most flags look up a bool resource by its name at runtime. They return
 * false when getIdentifier finds no such resource, so an app can leave a flag undefined.
 */
package com.calberio.core.domain

import android.content.Context
import androidx.preference.PreferenceManager
import com.calberio.core.R
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.getIdentifier

object BuildParameterResolver {

    /**
     * Only BIKE reads a resource; every other mode is never tinted.
     */
    fun shouldTintModeBorder(context: Context, mode: Modes) = when (mode) {
        Modes.BIKE -> context.resources.getBoolean(R.bool.bike_mode_border_tint_color)
        else -> false
    }

    fun hasRidesharing(context: Context): Boolean {
        val resId = context.getIdentifier("has_ridesharing_and_transport", "bool")
        return resId?.let { context.resources.getBoolean(it) } ?: false
    }

    fun hasRidesharingFeatures(context: Context): Boolean {
        val resId = context.getIdentifier("has_ridesharing_features", "bool")
        return resId?.let { context.resources.getBoolean(it) } ?: false
    }

    fun hasNetworkPlan(context: Context): Boolean {
        val resId = context.getIdentifier("has_network_plan", "bool")
        return resId?.let { context.resources.getBoolean(it) } ?: false
    }

    fun displayDetailedNotificationCount(context: Context): Boolean {
        val resId = context.getIdentifier("display_detailed_notification_count", "bool")
        return resId?.let { context.resources.getBoolean(it) } ?: false
    }

    /**
     * A saved KEY_NETWORK preference wins; the integer resource is used only when none is stored.
     */
    fun networkId(context: Context): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getInt("KEY_NETWORK", context.resources.getInteger(R.integer.KEY_NETWORK))
    /**
     * A true preference skips the resource; a false or absent one falls through to it, so the
     * preference can enable the feature but never disable it.
     */
    fun hasLoginFeature(context: Context): Boolean {
        var hasLoginFeature = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("has_login_feature", false)
        if (hasLoginFeature.not()) {
            hasLoginFeature = context.getIdentifier("has_login_feature", "bool")?.let { context.resources.getBoolean(it) } ?: false
        }
        return hasLoginFeature
    }

    fun hasLoginFeatureInDemoModeOnly(context: Context): Boolean {
        val resId = context.getIdentifier("has_login_feature_in_demo_mode_only", "bool")
        return resId?.let { context.resources.getBoolean(it) } ?: false
    }

    /**
     * Reads only the preference, defaulting to false.
     */
    fun isDemoMode(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_in_demo_mode", false)
    }
}
