/*
 * Builds the products bottom-sheet menu as a fresh list of one or two actions. The purchase
 * history entry is added only when its resource flag is true, and the terms link is always the
 * last entry. Unlike the portfolio provider, the history fragment here is built without passing
 * requireUser, and no validation-history or info entries are added. The link is formatted from the
 * network id, resources and preferences on each call.
 */
package com.calberio.android.eticketing.data.menu

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import androidx.core.os.bundleOf

import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.products.BottomSheetAction
import com.calberio.android.eticketing.data.products.BottomSheetActionItem
import com.calberio.android.eticketing.ui.histories.purchase.PurchaseHistoryFragment
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.model.core.data.network.AppNetworkManager

class DefaultBottomSheetProductActionItemProvider(
    private val prefs: SharedPreferences,
    private val networkManager: AppNetworkManager
) : BottomSheetActionItemProvider {

    override fun getItems(context: Context): List<BottomSheetActionItem> {

        return ArrayList<BottomSheetActionItem>().apply {

            // 1 - Purchase tickets history
            if (context.resources?.getBoolean(R.bool.eticketing_should_display_orders_history) == true) {
                // requireUser is not passed here, so this entry uses the OpenFragment default for
                // that parameter.
                add(
                    BottomSheetActionItem(
                        title = R.string.mTicket_orders_history_title,
                        action = BottomSheetAction.OpenFragment(PurchaseHistoryFragment::class.java,
                            bundleOf()))
                )
            }

            // 2 - CGV Link
            add(BottomSheetActionItem(
                title = R.string.mTicket_buy_tickets_terms_of_service_button,
                action = BottomSheetAction.OpenIntent(
                    Intent(Intent.ACTION_VIEW).apply {
                        // This uses the same cgv_link resource as the portfolio menu, so both
                        // menus point to one URL and differ only in the button title.
                        data = Uri.parse(
                            LocaleHelper.formatLinkWithNetworkIdAndLang(
                                R.string.cgv_link,
                                networkManager.id,
                                context.resources,
                                prefs
                            )
                        )
                    }
                )
            ))

        }

    }
}
