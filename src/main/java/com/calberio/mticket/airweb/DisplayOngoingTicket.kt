/*
 * Declares one call whose implementation gets a Context along with the token.
 */
package com.calberio.mticket.airweb

import android.content.Context

/** Shows the ongoing ticket of the given token. */
interface DisplayOngoingTicket {
    fun displayOnGoing(context: Context, token: String)
}
