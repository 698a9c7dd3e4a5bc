/*
 * Turns the view model's HomeAction events into navigation while the view is alive.
 */
package com.calberio.android.eticketing.ui.common

import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileFragment
import com.calberio.authentication.ui.AuthenticationFragment
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Acts on the screens a message's button asks for: sign-in, the profile chooser, or [onBuy] for
 * the catalogue.
 */
fun NavigationFragment.actOnRequests(viewModel: TicketingBaseViewModel, onBuy: () -> Unit = {}) {
    // The events are observed with the view lifecycle, so each screen acts only while its view
    // exists.
    viewModel.requestAction.observeEvent(viewLifecycleOwner) { action ->
        when (action) {
            HomeAction.LOGIN -> findNavController().navigate(AuthenticationFragment())
            HomeAction.PROFILE -> findNavController().navigate(ChooseTicketingProfileFragment())
            // BUY has no fixed target; the default callback does nothing, so screens that don't
            // pass one ignore it.
            HomeAction.BUY -> onBuy()
        }
    }
}
