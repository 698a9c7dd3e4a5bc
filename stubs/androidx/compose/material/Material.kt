// Stand-in for androidx.compose.material (Card, MaterialTheme and the experimental opt-in), which
// no registry here serves: only the members the app calls, drawn with compose foundation.
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi

/** A clickable card: a white rounded surface with an optional border around [content]. */
@ExperimentalMaterialApi
@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(4.dp)
    // Fixed white and flat here, while the material Card uses the theme's surface colour and 1.dp
    // elevation.
    Box(
        modifier
            .clip(shape)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(Color.White, shape)
            .clickable(onClick = onClick)
    ) { content() }
}

/** The colours the app reads from the theme. */
class Colors(val primary: Color, val secondary: Color, val onSurface: Color)

object MaterialTheme {
    val colors: Colors
        /**
         * Always these colours, while material reads those of the enclosing MaterialTheme.
         */
        @Composable get() = Colors(primary = Color(0xFF6200EE), secondary = Color(0xFF018786), onSurface = Color.Black)
}
