package com.calberio.android.eticketing.data.porfolio

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.calberio.android.eticketing.data.ValidationType

/**
 * A contract of the user's portfolio as the valid tickets screen shows it.
 *
 * @property remainingTime seconds left on an ongoing contract.
 * @property validationQuantity the number of units the next validation takes.
 */
data class PortfolioItem(
    val id: Int,
    val label: String,
    val description: String,
    val remainingTickets: Int,
    val validationMethod: ValidationType?,
    val qrCode: String?,
    val selected: ObservableBoolean = ObservableBoolean(false),
    val ongoing: ObservableBoolean = ObservableBoolean(false),
    val onThisSupport: ObservableBoolean = ObservableBoolean(false),
    val remainingTime: ObservableLong = ObservableLong(0),
    val validationQuantity: ObservableInt = ObservableInt(1)
)
