/*
 * Defines the home screen's list entries and the contract each feature fills in to contribute
 * them. HomeItem is compared through DiffComparator, so list updates can diff entries. Card
 * entries carry optional CardOptions, and Header entries add a title and an optional image. A
 * delegate supplies four things: its entries for one HomePanels value, the adapter delegates that
 * draw them inside a NavigationFragment, a filter that recognises its own entries, and a hook that
 * adjusts card options from neighbouring entries.
 */
package com.calberio.core.feature.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.util.adapters.DiffComparator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.ncapdevi.fragnav.NavigationFragment

/**
 * An entry of the home screen's list.
 */
abstract class HomeItem : DiffComparator<HomeItem> {

    /**
     * An entry drawn as a card, or as part of one.
     */
    interface Card {
        val cardOptions: CardOptions?
    }

    /**
     * Which parts of its card an entry draws; [position] orders the cards.
     */
    data class CardOptions(
        val displayHeader: Boolean,
        val displayFooter: Boolean,
        val allowImplicitRecordingDispatch: Boolean,
        val allowCardRecording: Boolean,
        val displayAboveDivider: Boolean,
        val displayBelowDivider: Boolean,
        val position: Int
    )

    /**
     * The title of a group of entries.
     */
    abstract class Header : HomeItem() {
        @get:StringRes
        abstract val titleRes: Int

        @get:DrawableRes
        abstract val imgRes: Int?
        abstract var hasImageDecoration: Boolean
    }
}

/**
 * What a feature adds to the home panel [homePanelName]: its entries and how they are drawn.
 */
interface HomeItemDelegate {
    val homePanelName: HomePanels

    /**
     * Loading can suspend; the outcome, either the entries or a failure, comes back as a Result.
     */
    suspend fun getAdapterItems(): Result<List<HomeItem>>

    /**
     * Called with the hosting fragment; the returned delegates are the ones that draw this
     * feature's entries.
     */
    fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<HomeItem>>>

    /**
     * Whether [item] is one of this feature's entries.
     */
    fun getFilter(item: HomeItem): Boolean

    /**
     * Sets the card options of the entry at [index] from its neighbours.
     */
    fun setCustomCardOptions(list: MutableList<HomeItem>, index: Int, aboveItem: HomeItem?, belowItem: HomeItem?)
}
