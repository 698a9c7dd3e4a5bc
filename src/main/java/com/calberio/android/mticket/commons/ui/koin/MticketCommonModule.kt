package com.calberio.android.mticket.commons.ui.koin

import org.koin.dsl.module

/**
 * Koin definitions of the mTicket commons module. Its screens take everything from their
 * arguments, so it declares nothing yet.
 */
val mticketCommonModule = module {
}
