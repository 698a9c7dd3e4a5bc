/*
 * Builds the ticketing card of the account screen and the actions behind it. The card is built in
 * code: a title, the current traveller line, a list of the account's travellers, and add and edit
 * buttons. The list follows the delegate's profile flow while the account screen's view lives. A
 * row tap goes through a selection handler that updates the current line and then saves the
 * profile on an IO coroutine through ProfileSelectAction. Binding a card sets the current line and
 * the edit button from the card.
 */
package com.calberio.android.eticketing.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.data.profile.TicketingProfileItem
import com.calberio.android.eticketing.databinding.TicketingProfileCardItemBinding
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.ProfileCard
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/** A tap on a profile row: selects the row's profile. */
internal class ProfileItemClickAction(
    private val holder: AdapterDelegateViewBindingViewHolder<TicketingProfileChooseItem, TicketingProfileCardItemBinding>,
    private val onSelect: (TicketingProfileChooseItem, Boolean) -> Unit
) : () -> Unit {
    /**
     * holder.item is read at tap time, so a recycled row selects the profile it shows at that
     * moment; the second argument is always true here.
     */
    override fun invoke() = onSelect(holder.item, true)
}

/** Saves the chosen profile as the current one. */
class ProfileSelectAction(
    internal val fragment: NavigationFragment,
    internal val delegate: TicketingProfileCardDelegate
) : (TicketingProfileChooseItem) -> Unit {
    override fun invoke(item: TicketingProfileChooseItem) {
        // Runs on Dispatchers.IO in the fragment's own scope, so the save is cancelled with the
        // fragment rather than with its view.
        fragment.lifecycleScope.launch(Dispatchers.IO) { delegate.saveProfile(item) }
    }
}

/** Opens the update form of a profile. */
class ProfileEditAction(
    private val fragment: NavigationFragment,
    private val delegate: TicketingProfileCardDelegate
) : (TicketingProfileChooseItem) -> Unit {
    override fun invoke(item: TicketingProfileChooseItem) {
        // Pushes the traveller form, filled with the chosen profile, onto the navigation stack.
        fragment.findNavController().navigate(CreateTicketingProfileFragment.newInstance(item))
    }
}

/**
 * The ticketing card of the account screen: the current traveller, the account's travellers to
 * choose from or edit, and the add and edit traveller buttons.
 */
fun ticketingProfileCardDelegate(
    onAdd: () -> Unit,
    onEdit: (TicketingProfileChooseItem?) -> Unit,
    select: ProfileSelectAction,
    edit: ProfileEditAction
): AdapterDelegate<List<ProfileCard>> = TicketingProfileCardAdapterDelegate(onAdd, onEdit, select, edit)

private class TicketingProfileCardAdapterDelegate(
    private val onAdd: () -> Unit,
    private val onEdit: (TicketingProfileChooseItem?) -> Unit,
    private val select: ProfileSelectAction,
    private val edit: ProfileEditAction
) : AbsListItemAdapterDelegate<TicketingProfileCard, ProfileCard, TicketingProfileCardAdapterDelegate.Holder>() {

    class Holder(
        view: View,
        val current: TextView,
        val rows: AsyncListDifferDelegationAdapter<TicketingProfileItem>,
        val editButton: Button
    ) : RecyclerView.ViewHolder(view)

    // Only TicketingProfileCard items of the account list use this delegate; other cards are left
    // to other delegates.
    override fun isForViewType(item: ProfileCard, items: MutableList<ProfileCard>, position: Int) =
        item is TicketingProfileCard

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val context = parent.context
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so this is 32 px on each side.
            setPadding(32, 32, 32, 32)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        card.addView(TextView(context).apply { setText(R.string.mTicket_profile_card_title); textSize = 20f })
        val current = TextView(context)
        card.addView(current)

        // lateinit because the selection handler needs the adapter before the adapter exists. The
        // lambda { rows } reads it only when called, which is after the assignment below.
        lateinit var rows: AsyncListDifferDelegationAdapter<TicketingProfileItem>
        val onSelect = TicketingProfileCardSelectionHandler({ rows }) {
            // The current line changes at once, before the save completes, in the same format
            // onBindViewHolder uses.
            current.text = "N° ${it.supportId} ${it.firstName} ${it.lastName}"
            select(it)
        }
        rows = AsyncListDifferDelegationAdapter(
            TicketingProfileItemDiff(),
            adapterDelegateViewBinding<TicketingProfileChooseItem, TicketingProfileItem, TicketingProfileCardItemBinding>(
                { inflater: LayoutInflater, container: ViewGroup -> TicketingProfileCardItemBinding.inflate(inflater, container, false) }
            ) {
                // Each row binds through an invoker that holds this row's holder, the selection
                // handler and the edit action.
                bind(TicketingProfileItemInvoker(this, onSelect, edit))
            }
        )
        card.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rows
        })
        card.addView(Button(context).apply {
            setText(R.string.mTicket_profile_add_traveler)
            setOnClickListener { onAdd() }
        })
        val editButton = Button(context).apply { setText(R.string.mTicket_profile_update_traveler) }
        card.addView(editButton)

        // The rows follow the account's travellers while the account screen's view lives.
        select.fragment.viewLifecycleOwner.lifecycleScope.launch {
            // flowOn moves the flow's upstream to IO, while collection stays on the main thread
            // where the adapter is set. A result that is not a success empties the list.
            select.delegate.getProfiles().flowOn(Dispatchers.IO).collect { result ->
                rows.items = (result as? Result.Success)?.data.orEmpty()
            }
        }
        return Holder(card, current, rows, editButton)
    }

    override fun onBindViewHolder(item: TicketingProfileCard, holder: Holder, payloads: MutableList<Any>) {
        // A DefaultTicketingProfileCard shows its traveller; any other card shows the no-traveller
        // text and hides the edit button.
        holder.current.text = if (item is DefaultTicketingProfileCard) {
            "N° ${item.supportId} ${item.firstName} ${item.lastName}"
        } else holder.itemView.context.getString(R.string.mTicket_profile_card_no_traveler)
        holder.editButton.visibility = if (item is DefaultTicketingProfileCard) View.VISIBLE else View.GONE
        // A new listener is set on every bind and replaces the last one, so it always captures the
        // card bound now.
        holder.editButton.setOnClickListener {
            // Rows are matched by comparing a row's numeric id, as text, with the card's id: row
            // 42 matches card id "42". With no match, an editable, checked item is built from the
            // card, which needs the card id to be numeric text for toLong. Without a default card,
            // onEdit receives null.
            val current = item as? DefaultTicketingProfileCard
            // Rows not loaded yet: the card's traveller is edited from what the card holds
            onEdit(holder.rows.items.orEmpty().filterIsInstance<TicketingProfileChooseItem>().firstOrNull { it.id.toString() == current?.id }
                ?: current?.run { TicketingProfileChooseItem(id.toLong(), supportId, firstName, lastName, isEditable = true, checked = true) })
        }
    }
}

private class TicketingProfileItemDiff : DiffUtil.ItemCallback<TicketingProfileItem>() {
    /**
     * Rows of different subclasses never count as the same item, even when their ids are equal.
     */
    override fun areItemsTheSame(oldItem: TicketingProfileItem, newItem: TicketingProfileItem) =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

    /**
     * hasTheSameContentAs decides whether a matched row is rebound.
     */
    override fun areContentsTheSame(oldItem: TicketingProfileItem, newItem: TicketingProfileItem) =
        oldItem.hasTheSameContentAs(newItem)
}
