/*
 * Registers two widget providers in Koin under WidgetDataProvider, so HomeFragment's getAll
 * collects them alongside other modules' providers. Both always return Success. Each widget's tap
 * passes its fragment's context to unavailable, which shows a short toast.
 */
package com.`is`.android

import android.content.Context
import android.widget.Toast
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.widgets.favorites.ui.UnsetFavorite
import com.calberio.homearoundme.widgets.ui.GuidanceCard
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.model.feature.homearoundme.WidgetItem
import com.`is`.android.annemasse.R
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/** The app home's own widget providers. */
val homeWidgetsModule = module {
    // factory creates a new provider on each resolution. bind adds the WidgetDataProvider type so
    // getAll finds both providers.
    factory { FavoritesWidgetProvider() } bind WidgetDataProvider::class
    factory { GuidanceWidgetProvider(androidContext()) } bind WidgetDataProvider::class
}

/** No favourite place is kept in this app yet: the widget offers to add the home address. */
class FavoritesWidgetProvider : WidgetDataProvider {
    override suspend fun getWidgetData(): Result<List<WidgetItem>> = Result.Success(
        listOf(UnsetFavorite(R.string.home_favorite_home, R.drawable.home_ic_favorite) { unavailable(it.requireContext()) })
    )
}

/**
 * The guidance card, where the network has guidance (the has_*_guiding settings). Guidance itself
 * is not in this app: the card shows no time left and a tap ends in a plain message.
 */
class GuidanceWidgetProvider(private val context: Context) : WidgetDataProvider {
    /**
     * hasGuiding is read on each call, so a changed setting appears at the next home load. Without
     * guidance the list is empty and no card shows.
     */
    override suspend fun getWidgetData(): Result<List<WidgetItem>> = Result.Success(
        if (Parameters.hasGuiding(context)) listOf(GuidanceCard(0) { unavailable(it.requireContext()) }) else emptyList()
    )
}

/** Where a widget leads into a feature this app does not hold. */
private fun unavailable(context: Context) =
    Toast.makeText(context, R.string.home_widget_unavailable, Toast.LENGTH_SHORT).show()
