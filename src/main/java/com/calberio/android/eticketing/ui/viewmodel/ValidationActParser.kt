/*
 * Turns a validation gesture's data into a tag id; subclasses override invoke, and the default
 * returns the data unchanged.
 */
package com.calberio.android.eticketing.ui.viewmodel

/**
 * Reads the tag id out of the data a validation gesture produced; open so a network can read
 * its own format. The default takes the data as the tag id.
 */
open class ValidationActParser {
    open operator fun invoke(data: String): String = data
}
