/*
 * Builds the portfolio bottom-sheet menu as a fresh list of two to four actions, in a fixed order.
 * The two history entries are included only when their boolean resource flags are true, and both
 * open fragments that require a user. The info entry and the terms link are always added. The link
 * URL is built from the network id, the context resources and the preferences, so it is formatted
 * again on each call.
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
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryFragment
import com.calberio.android.mticket.commons.ui.faqs.InfoFragment
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.model.core.data.network.AppNetworkManager

class DefaultBottomSheetPortfolioActionItemProvider(
    private val prefs: SharedPreferences,
    private val networkManager: AppNetworkManager
) : BottomSheetActionItemProvider {

    override fun getItems(context: Context): List<BottomSheetActionItem> {

        // A new list is built on every call, so callers never share or change an earlier result.
        return ArrayList<BottomSheetActionItem>().apply {

            // 1 - Orders history
            if (context.resources?.getBoolean(R.bool.eticketing_should_display_orders_history) == true) {
                // Because of the `== true` comparison, this entry is skipped when resources is
                // null as well as when the flag is false.
                add(
                    BottomSheetActionItem(
                        title = R.string.mTicket_orders_history_title,
                        action = BottomSheetAction.OpenFragment(PurchaseHistoryFragment::class.java,
                            bundleOf(), requireUser = true))
                )
            }

            // 2 - Tickets validation history
            if (context.resources?.getBoolean(R.bool.eticketing_should_display_validations_history) == true) {
                // This entry follows the same rule on its own flag, so either history entry can
                // appear without the other.
                add(
                    BottomSheetActionItem(
                        title = R.string.mTicket_tickets_in_use_your_validations,
                        action = BottomSheetAction.OpenFragment(ValidationHistoryFragment::class.java,
                            bundleOf(), requireUser = true))
                )
            }

            // 3 - Info
            add(
                BottomSheetActionItem(
                    title = R.string.mTicket_help_travel_guide_title,
                    action = BottomSheetAction.OpenFragment(InfoFragment::class.java,
                        bundleOf(
                            InfoFragment.ARG_TITLE_ID to R.string.mTicket_help_travel_guide_title,
                            InfoFragment.ARG_VALUES_ID to R.array.mticket_travel_faq_info
                        )))
            )

            // 4 - CGV Link
            add(BottomSheetActionItem(
                title = R.string.mTicket_payment_resume_cgu,
                action = BottomSheetAction.OpenIntent(
                    Intent(Intent.ACTION_VIEW).apply {
                        // The URL is resolved here, when getItems runs, so a later change in
                        // language or network id in the preferences needs a new getItems call.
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
