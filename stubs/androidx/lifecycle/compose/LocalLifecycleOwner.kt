// Stand-in for androidx.lifecycle:lifecycle-runtime-compose (not on this build's class path, and its
// versions that compose ui 1.7 reads need lifecycle 2.8): only the composition local that
// ComposeView provides and reads.
package androidx.lifecycle.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    staticCompositionLocalOf { error("CompositionLocal LocalLifecycleOwner not present") }
