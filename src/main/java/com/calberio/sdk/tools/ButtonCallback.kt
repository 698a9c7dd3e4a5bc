/*
 * As a fun interface, it can be written as a Kotlin lambda.
 */
package com.calberio.sdk.tools

import android.view.View

/**
 * Click handler given to layouts through data binding.
 */
fun interface ButtonCallback {
    fun onClick(view: View)
}
