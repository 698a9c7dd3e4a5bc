package com.calberio.android.mticket.commons.ui.faqs.data

/**
 * One line of an info screen: its place in the list (from 0) and its HTML text.
 */
data class HowToItem(
    val position: Int,
    val text: String
)
