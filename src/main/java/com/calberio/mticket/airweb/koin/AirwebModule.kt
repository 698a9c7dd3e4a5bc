/*
 * Koin definitions for Airweb ticketing: a single ticket display, proof-view use cases created per
 * lookup, and one profile card delegate.
 */
package com.calberio.mticket.airweb.koin

import com.calberio.android.eticketing.domain.GetOngoingContractProofViewUseCase
import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import com.calberio.android.eticketing.ui.profile.TicketingProfileCardDelegate
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.mticket.airweb.DisplayOngoingTicket
import com.calberio.mticket.airweb.DisplayOngoingTicketAirweb
import com.calberio.mticket.airweb.GetAirwebOngoingTicketView
import com.calberio.mticket.airweb.GetAirwebValidationProofViewUseCase
import org.koin.dsl.bind
import org.koin.dsl.module

val airwebModule = module {

    single<DisplayOngoingTicket> { DisplayOngoingTicketAirweb() }
    // override = true lets these replace definitions of the same types from another loaded module;
    // each lookup builds a new use case with a resolved TicketRepository.
    factory<GetOngoingContractProofViewUseCase>(override = true) { GetAirwebOngoingTicketView(get()) }
    factory<GetValidationProofViewUseCase>(override = true) { GetAirwebValidationProofViewUseCase(get()) }

    // bind makes this one singleton resolvable as ProfileCardDelegate as well.
    single<TicketingProfileCardDelegate>() {
        TicketingProfileCardDelegate(get(), get())
    }.bind(ProfileCardDelegate::class)
}
