/*
 * Pairs an icon and a text resource for a status message, with an optional retry click handler.
 */
package com.calberio.eticketingsms.ui.model

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.eticketingsms.R

data class EticketingSmsMessage(
    @DrawableRes val icon: Int = R.drawable.mticket_sms_ic_warning,
    @StringRes val message: Int,
    val retry: View.OnClickListener? = null
)
