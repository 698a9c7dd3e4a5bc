/*
 * Bottom bar wishes of a screen; by default the tab selector shows.
 */
package com.ncapdevi.fragnav

data class BottomBarOptions(val tabSelectorVisible: Boolean = true)
