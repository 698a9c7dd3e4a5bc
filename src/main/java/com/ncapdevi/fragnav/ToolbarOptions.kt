/*
 * Toolbar wishes of a screen: no title and a visible back button by default.
 */
package com.ncapdevi.fragnav

data class ToolbarOptions(
    val title: String? = null,
    val backVisibility: Boolean = true
)
