/*
 * Every call first builds its tag afresh in tag() from the current stack. It then forwards the
 * message and throwable unchanged to the matching android.util.Log level.
 */
package com.calberio.log

import android.util.Log

/**
 * The app's logger, over android.util.Log. Each line is tagged with the simple name of the calling
 * class. Callable from Java as static methods.
 */
object Timber {

    @JvmStatic
    fun d(message: String) {
        Log.d(tag(), message)
    }

    @JvmStatic
    fun d(t: Throwable, message: String) {
        Log.d(tag(), message, t)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(tag(), message)
    }

    @JvmStatic
    fun e(t: Throwable, message: String) {
        Log.e(tag(), message, t)
    }

    @JvmStatic
    fun w(t: Throwable) {
        Log.w(tag(), t)
    }

    @JvmStatic
    fun wtf(message: String) {
        Log.wtf(tag(), message)
    }

    /**
     * Reports content of type [type] that could not be parsed; [content] is the raw content or a
     * note about it.
     */
    @JvmStatic
    fun parser(type: String, content: Any?, t: Throwable) {
        Log.e(tag(), "Parsing of $type failed: $content", t)
    }

    private fun tag(): String {
        // Frames of this object, namely tag() and the public method that called it, are skipped;
        // the first other frame is the caller.
        val caller = Throwable().stackTrace.firstOrNull { it.className != Timber::class.java.name }
        // For example, a.b.MainActivity$onCreate$1 becomes MainActivity. When no such frame
        // exists, the tag is App.
        return caller?.className?.substringAfterLast('.')?.substringBefore('$') ?: "App"
    }
}
