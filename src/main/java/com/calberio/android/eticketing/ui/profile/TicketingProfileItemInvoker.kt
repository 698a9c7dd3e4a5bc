/*
 * Binds one traveller row in the profile chooser list. It fills the support-number label, the full
 * name and the radio state from the holder's item, then wires the clicks. Row and radio clicks
 * share one ProfileItemClickAction, and the edit button appears only for editable items.
 */
package com.calberio.android.eticketing.ui.profile

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.databinding.TicketingProfileCardItemBinding

internal class TicketingProfileItemInvoker(private val holder: AdapterDelegateViewBindingViewHolder<TicketingProfileChooseItem, TicketingProfileCardItemBinding>,
                         private val onSelectProfileClick: (TicketingProfileChooseItem, Boolean) -> Unit,
                         private val onEditProfileClick: (TicketingProfileChooseItem) -> Unit) : (List<*>) -> Unit {

    /**
     * Payloads are ignored: each call rebinds every view and sets the listeners anew.
     */
    override fun invoke(payloads: List<*>) {
        holder.binding.profileId.text = "N° ${holder.item.supportId}"
        holder.binding.name.text = "${holder.item.firstName} ${holder.item.lastName}"
        holder.binding.radio.isChecked = holder.item.checked

        val onItemClicked = ProfileItemClickAction(holder, onSelectProfileClick)
        holder.binding.root.setOnClickListener { onItemClicked() }
        holder.binding.radio.setOnClickListener { onItemClicked() }

        if (holder.item.isEditable) {
            holder.binding.edit.isVisible = true
            holder.binding.edit.setOnClickListener { onEditProfileClick(holder.item) }
        } else {
            // Set to gone, so the hidden button takes no layout space.
            holder.binding.edit.isGone = true
        }
    }
}
