/*
 * One suspending call that hands back a feature's home widgets wrapped in Result.
 */
package com.calberio.model.feature.homearoundme

import com.calberio.core.utilities.result.Result

/**
 * Gives the home the widgets a feature shows there, none when it has nothing to show.
 */
interface WidgetDataProvider {
    suspend fun getWidgetData(): Result<List<WidgetItem>>
}
