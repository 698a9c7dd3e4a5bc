/*
 * Builds one adapter for every history list, with a row type for each HistoryItem subclass.
 * Headers show a date, and every other row passes its item to onClick on a tap, which leaves the
 * caller to decide what each kind does. Rows are diffed with HistoryDiff, which uses equality
 * alone.
 */
package com.calberio.android.eticketing.ui.histories

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.calberio.android.eticketing.databinding.HistoryHeaderBinding
import com.calberio.android.eticketing.databinding.LineInvoiceBinding
import com.calberio.android.eticketing.databinding.PurchaseHistoryItemBinding
import com.calberio.android.eticketing.databinding.ValidationHistoryItemBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.text.format.DateFormat

/**
 * The rows of a history list, one kind per [HistoryItem] type; a tap on a row gives its item to
 * [onClick].
 */
fun historyAdapter(context: Context, onClick: (HistoryItem) -> Unit) = AsyncListDifferDelegationAdapter(
    HistoryDiff,
    adapterDelegateViewBinding<HistoryItem.Header, HistoryItem, HistoryHeaderBinding>({ inflater, parent ->
        HistoryHeaderBinding.inflate(inflater, parent, false)
    }) {
        bind {
            // The date is formatted in the device locale's long date format and read from the
            // given Context.
            binding.title = DateFormat.getLongDateFormat(context).format(item.date)
            binding.executePendingBindings()
        }
    },
    adapterDelegateViewBinding<HistoryItem.Validation, HistoryItem, ValidationHistoryItemBinding>({ inflater, parent ->
        ValidationHistoryItemBinding.inflate(inflater, parent, false)
    }) {
        // Header rows set no listener, so they never reach onClick.
        binding.root.setOnClickListener { onClick(item) }
        bind {
            binding.validation = item
            binding.executePendingBindings()
        }
    },
    adapterDelegateViewBinding<HistoryItem.Purchase, HistoryItem, PurchaseHistoryItemBinding>({ inflater, parent ->
        PurchaseHistoryItemBinding.inflate(inflater, parent, false)
    }) {
        binding.root.setOnClickListener { onClick(item) }
        bind {
            binding.item = item
            binding.executePendingBindings()
        }
    },
    adapterDelegateViewBinding<HistoryItem.Invoice, HistoryItem, LineInvoiceBinding>({ inflater, parent ->
        LineInvoiceBinding.inflate(inflater, parent, false)
    }) {
        binding.root.setOnClickListener { onClick(item) }
        bind {
            binding.invoice = item
            binding.executePendingBindings()
        }
    }
)

/**
 * History items are data classes, so equal items are the same row with the same content.
 */
internal object HistoryDiff : DiffUtil.ItemCallback<HistoryItem>() {
    // Since identity is equality, an item whose data changed is treated as a removed row plus an
    // inserted one, not as an update.
    override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem == newItem
}
