/*
 * Builds the saved-card list and the dialogs of the delete flow. Each row's delete button hands
 * its card to a callback, and cardDeleteHandler's confirm button calls viewModel.deleteCreditCard.
 * The success builder calls retrieveCreditCards when the dialog is built, not when OK is tapped;
 * the failure builder only informs.
 */
package com.calberio.android.eticketing.ui.cards

import android.content.Context
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.ProfileCreditCardItemBinding
import com.calberio.android.eticketing.ui.resumes.FormCard
import com.calberio.design.tools.AlertBuilder
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import androidx.recyclerview.widget.DiffUtil

/**
 * The saved cards, each with a delete button that gives its card to [onDelete].
 */
internal fun creditCardsAdapter(context: Context, onDelete: (FormCard) -> Unit) = AsyncListDifferDelegationAdapter(
    object : DiffUtil.ItemCallback<FormCard>() {
        // Rows with the same card id are the same row, so an edited card is updated in place
        // instead of being replaced.
        override fun areItemsTheSame(oldItem: FormCard, newItem: FormCard) = oldItem.id == newItem.id
        // Contents are compared with FormCard's equals, so any differing field rebinds the row.
        override fun areContentsTheSame(oldItem: FormCard, newItem: FormCard) = oldItem == newItem
    },
    adapterDelegateViewBinding<FormCard, FormCard, ProfileCreditCardItemBinding>({ _, parent ->
        ProfileCreditCardItemBinding.inflate(android.view.LayoutInflater.from(context), parent, false)
    }) {
        // The listener is set once per view holder; item, read at click time, is the card
        // currently bound to that holder.
        binding.delete.setOnClickListener { onDelete(item) }
        bind {
            binding.card = item
            // Applying the binding now keeps a recycled row from showing its previous card for a
            // frame.
            binding.executePendingBindings()
        }
    }
)

/** Asks before deleting [card]; confirming deletes it. */
internal fun UserCreditCardFragment.cardDeleteHandler(card: FormCard): AlertBuilder.() -> Unit = {
    setTitleResource(R.string.eticketing_card_delete_title)
    setMessageResource(R.string.eticketing_card_delete_message)
    positiveButton(R.string.eticketing_card_delete) { viewModel.deleteCreditCard(card) }
    negativeButton(android.R.string.cancel) {}
}

/** Says the card was deleted, and shows the cards left. */
internal fun UserCreditCardFragment.onDeleteSucceededDialog(): AlertBuilder.() -> Unit = {
    viewModel.retrieveCreditCards()
    setMessageResource(R.string.eticketing_card_deleted)
    positiveButton(android.R.string.ok) {}
}

/**
 * Unlike the success dialog, this one does not reload the cards, so the list stays as it was.
 */
internal fun UserCreditCardFragment.onDeleteFailedDialog(): AlertBuilder.() -> Unit = {
    setMessageResource(R.string.eticketing_card_delete_failed)
    positiveButton(android.R.string.ok) {}
}
