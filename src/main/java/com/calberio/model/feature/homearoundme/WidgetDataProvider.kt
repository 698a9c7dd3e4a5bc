package com.calberio.model.feature.homearoundme

import com.calberio.core.utilities.result.Result

/**
 * Gives a home widget the lines it shows, each as HTML text.
 */
interface WidgetDataProvider {
    suspend fun getWidgetData(): Result<List<String>>
}
