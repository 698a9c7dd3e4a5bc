/*
 * Plugs ticketing into the shared profile screen. It builds the single ticketing card from the
 * first value of the profiles flow and claims every card whose type is TicketingProfileCard. It
 * also supplies one list adapter delegate, whose select and edit actions receive both the fragment
 * and this instance.
 */
package com.calberio.android.eticketing.ui.profile

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.android.eticketing.domain.profile.ChooseNewProfileUseCase
import com.calberio.android.eticketing.domain.profile.GetTicketingProfilesFlowUseCase
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.ProfileCard
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.first

class TicketingProfileCardDelegate(internal val getProfiles: GetTicketingProfilesFlowUseCase,
                                   internal val saveProfile: ChooseNewProfileUseCase) : ProfileCardDelegate {

    /**
     * The current traveller's card, or an empty card when there is none or the list cannot be
     * read. It never returns a failure.
     */
    override suspend fun getAdapterItems(): Result<ProfileCard> {
        // Only the flow's first emission is read, so later changes show up only on the next call.
        // If several profiles are checked, the first in list order wins.
        val current = (getProfiles().first() as? Result.Success)?.data?.firstOrNull { it.checked }
            ?: return Result.Success(EmptyTicketingProfileCard())
        return Result.Success(
            DefaultTicketingProfileCard(id = current.id.toString(), supportId = current.supportId,
                firstName = current.firstName, lastName = current.lastName)
        )
    }

    override val type = TicketingProfileCard::class

    /**
     * Matches the default order value of both card classes.
     */
    override fun order(): Int {
        return 1
    }

    override fun getFilter(item: ProfileCard): Boolean {
        return item is TicketingProfileCard
    }

    /**
     * The first callback opens CreateTicketingProfileFragment with no argument and the second
     * passes it the given item. Both go through the given fragment's navigation controller.
     */
    override fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<ProfileCard>>> {
        return listOf(ticketingProfileCardDelegate(
            { fragment.findNavController().navigate(CreateTicketingProfileFragment.newInstance()) },
            { item -> fragment.findNavController().navigate(CreateTicketingProfileFragment.newInstance(item)) },
            ProfileSelectAction(fragment, this),
            ProfileEditAction(fragment, this)))
    }
}
