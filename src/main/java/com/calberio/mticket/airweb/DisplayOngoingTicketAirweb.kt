package com.calberio.mticket.airweb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.airweb.mticketsdk.ui.TicketPresentationActivity

class DisplayOngoingTicketAirweb : DisplayOngoingTicket {
    /**
     * Opens the ticket screen with the token under the "token" extra, the same key the use cases
     * use.
     */
    override fun displayOnGoing(context: Context, token: String) {
        val intent = Intent(context, TicketPresentationActivity::class.java)
        val b = Bundle()
        intent.putExtra("token", token)
        intent.putExtras(b)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
