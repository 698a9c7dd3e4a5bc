/*
 * Opens the Airweb SDK's ticket presentation screen and hands it the given token under the "token"
 * extra.
 */
package com.calberio.mticket.airweb

import android.app.Activity
import android.content.Context
import android.content.Intent
import fr.airweb.mticketsdk.ui.TicketPresentationActivity

class DisplayOngoingTicketAirweb : DisplayOngoingTicket {
    override fun displayOnGoing(context: Context, token: String) {
        val intent = Intent(context, TicketPresentationActivity::class.java)
        intent.putExtra("token", token)
        // Starting an activity from a non-Activity context fails unless NEW_TASK is set.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
