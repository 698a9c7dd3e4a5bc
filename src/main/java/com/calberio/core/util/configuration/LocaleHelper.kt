/*
 * Builds locale-aware links. The language comes from the app's stored preference, or else the
 * device's first configured locale, or else "en". It is substituted into a string resource
 * together with the network id. A blank stored value counts as unset.
 */
package com.calberio.core.util.configuration

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.core.os.ConfigurationCompat

/**
 * Example: with KEY_LANGUAGE unset on a device set to German and a resource of "%1$d/%2$s",
 * network id 3 gives "3/de".
 */
object LocaleHelper {

    /**
     * Preference key of the language the user picked in the app, as a language code ("fr", "en").
     */
    const val KEY_LANGUAGE = "KEY_LANGUAGE"

    /**
     * The language chosen in the app, or else the first language of the device configuration.
     */
    private fun getLanguage(resources: Resources, prefs: SharedPreferences): String =
        prefs.getString(KEY_LANGUAGE, null)?.takeIf { it.isNotBlank() }
            ?: ConfigurationCompat.getLocales(resources.configuration)[0]?.language
            ?: "en"

    /**
     * Formats the link held by [link], whose first placeholder is the network id (%1$d) and
     * second the language code (%2$s). A link without placeholders is returned as is.
     */
    fun formatLinkWithNetworkIdAndLang(
        @StringRes link: Int,
        networkId: Int,
        resources: Resources,
        prefs: SharedPreferences
    ): String = resources.getString(link, networkId, getLanguage(resources, prefs))
}
