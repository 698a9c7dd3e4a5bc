/*
 * Draws one full-width row on a white background with 12 dp padding: a 24 dp tinted icon, a 12 dp
 * gap, a text block taking the remaining width, and optionally a rounded button filled with the
 * same color. Title and subtitle are resolved from their resource ids and joined into a single
 * BasicText, so both share one 16 sp black style.
 */
package com.calberio.design.compose.homewidgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.model.core.data.type.StringResource

/**
 * A home widget row: an icon tinted with [color], a [title] and its [subtitle] if any, and an
 * [addTitleButton] running [addAction] if both are given.
 */
@Composable
fun HomeWidgetRow(
    title: StringResource,
    iconRes: Int,
    color: Color,
    modifier: Modifier = Modifier,
    subtitle: StringResource? = null,
    addTitleButton: StringResource? = null,
    addAction: (() -> Unit)? = null,
) {
    Row(
        modifier.fillMaxWidth().background(Color.White).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The icon has no content description, so accessibility services announce only the text.
        Image(painterResource(iconRes), null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(color))
        Spacer(Modifier.width(12.dp))
        // With a subtitle the text is the title, a line break, then the subtitle; without one only
        // the title is drawn, with no trailing break.
        BasicText(
            stringResource(title.id) + (subtitle?.let { "\n" + stringResource(it.id) } ?: ""),
            Modifier.weight(1f),
            style = TextStyle(fontSize = 16.sp, color = Color.Black)
        )
        // Both the label and the action are required; if either is null no button is drawn and the
        // weighted text runs to the row's end padding.
        if (addTitleButton != null && addAction != null) {
            BasicText(
                stringResource(addTitleButton.id),
                Modifier.background(color, RoundedCornerShape(4.dp)).clickable(onClick = addAction)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                style = TextStyle(fontSize = 14.sp, color = Color.White)
            )
        }
    }
}
