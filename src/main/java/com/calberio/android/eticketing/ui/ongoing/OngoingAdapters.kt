/*
 * Builds the two list adapters of the ongoing view: one page per contract in use, and the
 * validation history of the contract shown, grouped under date headers. Both compute their diffs
 * in the background through AsyncListDifferDelegationAdapter, so an update must come as a new list
 * rather than the same list changed in place. The history adapter picks a row type by HistoryItem
 * subclass: a Header row shows a date and a Validation row binds the validation.
 */
package com.calberio.android.eticketing.ui.ongoing

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.calberio.android.eticketing.data.OngoingContractItem
import com.calberio.android.eticketing.databinding.OngoingTicketFragmentBinding
import com.calberio.android.eticketing.databinding.ValidationHistoryHeaderBinding
import com.calberio.android.eticketing.databinding.ValidationListItemBinding
import com.calberio.android.eticketing.ui.histories.HistoryDiff
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * One page per contract in use, inflated in [context]'s theme.
 */
internal fun ongoingsAdapter(context: Context) = AsyncListDifferDelegationAdapter(
    OngoingContractDiff,
    adapterDelegateViewBinding<OngoingContractItem, OngoingContractItem, OngoingTicketFragmentBinding>({ _, parent ->
        OngoingTicketFragmentBinding.inflate(LayoutInflater.from(context), parent, false)
    }) {
        // The page view comes from context's own LayoutInflater rather than the parent's, and the
        // contract is bound at once so the page is measured with its data.
        bind {
            binding.contract = item
            binding.executePendingBindings()
        }
    }
)

/**
 * The validations of the contract shown, under the day they were made on.
 */
internal fun validationAdapter(context: Context) = AsyncListDifferDelegationAdapter(
    HistoryDiff,
    adapterDelegateViewBinding<HistoryItem.Header, HistoryItem, ValidationHistoryHeaderBinding>({ inflater, parent ->
        ValidationHistoryHeaderBinding.inflate(inflater, parent, false)
    }) {
        bind {
            // Uses the device's long date format for context, so the header text follows the
            // user's locale and system settings.
            binding.section = DateFormat.getLongDateFormat(context).format(item.date)
            binding.executePendingBindings()
        }
    },
    adapterDelegateViewBinding<HistoryItem.Validation, HistoryItem, ValidationListItemBinding>({ inflater, parent ->
        ValidationListItemBinding.inflate(inflater, parent, false)
    }) {
        bind {
            binding.validation = item
            binding.executePendingBindings()
        }
    }
)

/**
 * A contract page is the same while its id is; its remaining time updates in place.
 */
private object OngoingContractDiff : DiffUtil.ItemCallback<OngoingContractItem>() {
    // Identity is the contract id alone, so a contract whose other data change keeps its page.
    override fun areItemsTheSame(oldItem: OngoingContractItem, newItem: OngoingContractItem) = oldItem.id == newItem.id
    // A false answer here, with matching ids, rebinds the existing page in place instead of
    // removing and inserting it.
    override fun areContentsTheSame(oldItem: OngoingContractItem, newItem: OngoingContractItem) = oldItem == newItem
}
