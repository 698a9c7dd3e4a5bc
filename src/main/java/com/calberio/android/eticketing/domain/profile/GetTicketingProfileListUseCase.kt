/*
 * Builds the profile chooser list from repository reads in a fixed order: the enrolled user, the
 * current profile, the sub-networks, then the profile list. A user or sub-network failure returns
 * its error at once.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.data.profile.toProfileChooser
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull

class GetTicketingProfileListUseCase(private val repo: TicketRepository) {

    /**
     * The enrolled user's profiles, the current one checked.
     */
    suspend operator fun invoke(): Result<List<TicketingProfileChooseItem>> {
        val user = repo.getEnrolledUser()
        if (user is Result.Error) return user
        // A failure here is not returned; the id is simply null when it is handed to
        // toProfileChooser.
        val currentId = repo.getCurrentProfile().getOrNull()
        // The profiles are asked for under the network's first sub-network.
        val subNetworks = repo.getSubNetworks()
        if (subNetworks is Result.Error) return subNetworks
        // When there are no sub-networks, orEmpty gives an empty id rather than an error.
        val subNetworkId = (subNetworks as Result.Success).data.firstOrNull()?.id.orEmpty()
        return when (val result = repo.getProfileList((user as Result.Success).data.id, subNetworkId)) {
            is Result.Success -> Result.Success(result.data.map { it.toProfileChooser(currentId) })
            is Result.Error -> result
        }
    }
}
