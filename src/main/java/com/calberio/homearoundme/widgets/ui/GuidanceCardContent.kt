package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.homearoundme.widgets.R

/**
 * The inside of a [GuidanceCard]: its remaining time, in [color].
 */
fun guidanceCardContent(color: Color, card: GuidanceCard): @Composable () -> Unit = {
    BasicText(
        stringResource(R.string.home_guidance_time_left, card.timeLeft),
        Modifier.padding(12.dp),
        style = TextStyle(fontSize = 16.sp, color = color)
    )
}
