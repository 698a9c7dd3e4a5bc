/*
 * Declares a suspending call that returns the user's tickets wrapped in a Result, each with an id,
 * a label and an in-use flag.
 */
package com.calberio.core.domain

import com.calberio.core.utilities.result.Result

/**
 * The tickets the user holds, for the features outside ticketing.
 */
interface GetTicketsUseCase {
    suspend operator fun invoke(): Result<List<Ticket>>
}

/**
 * @property inUse whether the ticket is being used now.
 */
data class Ticket(val id: Int, val label: String, val inUse: Boolean)
