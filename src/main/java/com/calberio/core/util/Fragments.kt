package com.calberio.core.util

/**
 * Loads a class by its fully qualified name, so a screen of a module that may be absent from the
 * build can be opened without a compile-time reference.
 *
 * @throws ClassNotFoundException when no such class is packaged
 */
fun getFragmentWithName(className: String): Class<*> = Class.forName(className)
