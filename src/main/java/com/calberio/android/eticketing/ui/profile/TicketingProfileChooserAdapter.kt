/*
 * Builds a list adapter for choosing a ticketing profile, with one row type that shows the support
 * number, the full name and a radio button. Tapping a row or its radio checks the radio and passes
 * the bound item to the click callback. The diff callback matches rows by id, so a changed checked
 * flag counts as a content change of the same row.
 */
package com.calberio.android.eticketing.ui.profile

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.databinding.TicketingProfileChooserItemBinding

/**
 * The diff callback and the single row delegate are combined here; new lists are diffed off the
 * main thread before rows update.
 */
fun ticketingProfileChooserAdapter(onRadioButtonClick: (TicketingProfileChooseItem, Boolean) -> Unit): AsyncListDifferDelegationAdapter<TicketingProfileChooseItem> =
    AsyncListDifferDelegationAdapter(TicketingProfileChooserDiff(), ticketingProfileChooserItemAdapter(onRadioButtonClick))


fun ticketingProfileChooserItemAdapter(onRadioButtonClick: (TicketingProfileChooseItem, Boolean) -> Unit): AdapterDelegate<List<TicketingProfileChooseItem>> =
    adapterDelegateViewBinding<TicketingProfileChooseItem, TicketingProfileChooseItem, TicketingProfileChooserItemBinding>(
        { inflater, container -> TicketingProfileChooserItemBinding.inflate(inflater, container, false) },
        on = { item, _, _ -> item is TicketingProfileChooseItem }
    ) {

        fun updateView(item: TicketingProfileChooseItem) = with(binding) {
                // INVISIBLE rather than GONE keeps the radio's space, so checked and unchecked
                // rows line up.
                val radioVisibility = if (!item.checked) View.INVISIBLE else View.VISIBLE
                profileId.text = "N° ${item.supportId}"
                name.text = "${item.firstName} ${item.lastName}"
                radio.isChecked = item.checked
                radio.visibility = radioVisibility
                // Keeps visibility in step with later check changes, so the radio appears as soon
                // as a click checks it.
                radio.setOnCheckedChangeListener { buttonView, isChecked ->
                    buttonView.visibility = if (!isChecked) View.INVISIBLE else View.VISIBLE
                }
            }
            fun clickSelection() {
               binding.radio.apply {
                    isChecked = true
                    // Reports true, since the radio was checked just above, with the item
                    // currently bound to this row.
                    onRadioButtonClick(item, binding.radio.isChecked)
                }
            }

        bind {
            updateView(item)

            // The row and the radio both lead to the same selection path.
            binding.root.setOnClickListener {
                clickSelection()
            }

            binding.radio.setOnClickListener {
                clickSelection()
            }
        }
    }

/** Rows are the same profile by id; their content differs when any field, checked included, does. */
class TicketingProfileChooserDiff : DiffUtil.ItemCallback<TicketingProfileChooseItem>() {
    override fun areItemsTheSame(oldItem: TicketingProfileChooseItem, newItem: TicketingProfileChooseItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TicketingProfileChooseItem, newItem: TicketingProfileChooseItem) =
        oldItem.hasTheSameContentAs(newItem)
}
