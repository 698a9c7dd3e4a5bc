/*
 * Names feature entry points by fully qualified class name and loads them reflectively, so this
 * module compiles without the features.
 */
package com.calberio.core.util

import android.content.Context
import kotlin.reflect.KClass

/**
 * A feature module reached by name only, so that modules do not depend on each other.
 */
sealed class Feature(private val mainClassName: String) {

    /**
     * The name must match the class exactly, or getMainClass throws at run time.
     */
    object Authentication : Feature("com.calberio.authentication.ui.AuthenticationFragment")

    /**
     * The entry screen of this feature, loaded with the application's class loader.
     *
     * @throws ClassNotFoundException when the feature is not packaged in this app
     */
    fun getMainClass(context: Context): KClass<*> =
        Class.forName(mainClassName, true, context.classLoader).kotlin
}
