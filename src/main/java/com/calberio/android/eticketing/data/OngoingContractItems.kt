package com.calberio.android.eticketing.data

/**
 * A contract in use can be validated again only for a free transfer.
 */
fun OngoingContractItem.hasTransferRemaining(): Boolean = hasFreeTransferRemaining
