// Part of the sign-in service stand-in (see com.calberio.authentication.SignInStandIn): how a
// feature adds its cards to the outside service's account screen.
package com.calberio.authentication.ui.profile

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.ProfileCard
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.reflect.KClass

interface ProfileCardDelegate {

    /** The feature's card, as it is now. */
    suspend fun getAdapterItems(): Result<ProfileCard>

    /** The kind of card the feature adds. */
    val type: KClass<out ProfileCard>

    fun order(): Int

    /** Whether a card of the list is the feature's. */
    fun getFilter(item: ProfileCard): Boolean

    /** The list delegates that draw the feature's cards in [fragment]. */
    fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<ProfileCard>>>
}
