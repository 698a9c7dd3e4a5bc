/*
 * Test steps against the ticketing use cases held by the global Koin context, which must be
 * started first: accept the terms, then create and choose a traveller.
 */
package com.calberio.android.eticketing

import com.calberio.android.eticketing.data.CguState
import com.calberio.android.eticketing.data.TicketingProfileCreate
import com.calberio.android.eticketing.domain.CguAgreementUseCase
import com.calberio.android.eticketing.domain.profile.ChooseNewProfileUseCase
import com.calberio.android.eticketing.domain.profile.CreateTicketingProfileUseCase
import com.calberio.android.eticketing.domain.profile.GetTicketingProfileListUseCase
import com.calberio.core.utilities.result.Result
import org.koin.core.context.GlobalContext

/** The steps a user takes before using the ticketing service: the terms, then a traveller. */
fun acceptTerms() = GlobalContext.get().get<CguAgreementUseCase>()(CguState.ACCEPT)

/** Adds the traveller [firstName] [lastName] to the enrolled user's account and chooses it. */
suspend fun chooseNewTraveller(firstName: String = "Ada", lastName: String = "Lovelace") {
    val koin = GlobalContext.get()
    // Every profile created here gets the same email.
    val created = koin.get<CreateTicketingProfileUseCase>()(TicketingProfileCreate(firstName, lastName, "traveller@example.org"))
    // check throws IllegalStateException with the result's text, ending the test at the failed
    // step.
    check(created is Result.Success) { "$created" }
    val profiles = koin.get<GetTicketingProfileListUseCase>()()
    // If several profiles have these names, the last one listed is taken.
    val traveller = (profiles as Result.Success).data.last { it.firstName == firstName && it.lastName == lastName }
    check(koin.get<ChooseNewProfileUseCase>()(traveller) is Result.Success)
}
