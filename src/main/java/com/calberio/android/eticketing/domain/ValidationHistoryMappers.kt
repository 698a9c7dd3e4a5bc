/*
 * Flattens validation records into history rows, grouped by each timestamp's toMidnight value.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ValidationHistory
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.util.toMidnight

/**
 * Validations grouped by day, each day under its header, in the order they come.
 */
internal fun List<ValidationHistory>.toHistory(): List<HistoryItem> =
    groupBy { it.validationTimestamp.toMidnight() }.flatMap { (day, validations) ->
        listOf(HistoryItem.Header(day)) + validations.map {
            // groupBy keys by first appearance, so a day seen again later joins its first group
            // and never gets a second header. For example, days A, B, A give Header A, two rows,
            // then Header B, one row.
            HistoryItem.Validation(
                contractId = it.contractId,
                label = it.productLabel,
                date = it.validationTimestamp,
                endValidityDate = it.endValidityDate,
                numberOfUnitsValidated = it.numberOfUnitsValidated,
                isTransfer = it.isTransfer
            )
        }
    }
