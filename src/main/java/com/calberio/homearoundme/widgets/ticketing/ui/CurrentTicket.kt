/*
 * Shows a ticket widget as one full-width white block of black text, and a tap on it hands the
 * current NavigationFragment to the stored callback.
 */
package com.calberio.homearoundme.widgets.ticketing.ui

import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The widget of the tickets in use: its [text] (one line per ticket kind); a tap runs
 * [onCurrentTicketClicked] from the home.
 */
class CurrentTicket(
    val text: Spanned,
    val onCurrentTicketClicked: (NavigationFragment) -> Unit
) : WidgetItem() {

    /**
     * Draws only the plain characters of text, because toString drops the spans, so any styling
     * carried in the Spanned does not show.
     */
    @Composable
    override fun ComposableItem(modifier: Modifier, navigationFragment: NavigationFragment) {
        // Modifier order matters here: background and clickable come before padding, so the 12 dp
        // inset stays inside both the white area and the tap area.
        BasicText(
            text.toString(),
            modifier.fillMaxWidth().background(Color.White).clickable { onCurrentTicketClicked(navigationFragment) }
                .padding(12.dp),
            style = TextStyle(fontSize = 16.sp, color = Color.Black)
        )
    }
}
