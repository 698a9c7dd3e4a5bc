/*
 * Context, Resources and ViewGroup helpers: preferences, lookups that fall back when a key or
 * resource is missing, and inflation.
 */
package com.`is`.android.sharedextensions

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.BoolRes
import androidx.annotation.LayoutRes
import androidx.preference.PreferenceManager

/**
 * The app's default shared preferences; null without a context.
 */
fun Context?.getSharedPrefs(): SharedPreferences? = this?.let { PreferenceManager.getDefaultSharedPreferences(it) }

/**
 * default is returned for a missing key; a key holding another type makes getBoolean throw
 * ClassCastException.
 */
fun Context.getSharedBool(key: String, default: Boolean): Boolean =
    getSharedPrefs()?.getBoolean(key, default) ?: default

/**
 * The id of this app's resource [name] of [type] ("bool", "string"...), or null when the build has
 * no such resource.
 */
fun Context.getIdentifier(name: String, type: String): Int? =
    resources.getIdentifier(name, type, packageName).takeIf { it != 0 }

/**
 * The boolean resource [id], or [default] when the build does not define it.
 */
fun Resources.tryGetBoolean(@BoolRes id: Int, default: Boolean): Boolean = try {
    // An unknown id throws Resources.NotFoundException, caught below to give default.
    getBoolean(id)
} catch (e: Resources.NotFoundException) {
    default
}

/**
 * By default the view takes this group's layout params but is not added, leaving the caller to add
 * it.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)
