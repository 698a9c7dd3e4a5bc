/*
 * Shows and edits the product filters of one sub-network. The view model's filters list feeds an
 * adapter with three row kinds: header, divider and switch. Each switch tap goes to
 * updateFilterSwitch and then to saveFilters, so a change is stored before the next tap is
 * handled.
 */
package com.calberio.android.eticketing.ui.filters

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.filters.FiltersItem
import com.calberio.android.eticketing.databinding.FiltersFragmentBinding
import com.calberio.android.eticketing.databinding.FiltersItemDividerBinding
import com.calberio.android.eticketing.databinding.FiltersItemHeaderBinding
import com.calberio.android.eticketing.databinding.FiltersItemSwitchBinding
import com.calberio.core.util.CoreDataFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The product filters of the catalogue's sub-network (its mode argument): a switch per value of
 * each toggle filter, and whether to remember the filters. Each change is saved at once, so the
 * catalogue applies it when the user goes back.
 */
class FiltersFragment : CoreDataFragment<FiltersFragmentBinding, FiltersViewModel>(
    R.layout.filters_fragment, R.string.eticketing_filters
) {

    /**
     * The view model reads the sub-network from the arguments, which BuyTicketsFragment fills
     * under its mode key.
     */
    override val viewModel: FiltersViewModel by viewModel(state = { arguments ?: Bundle() })

    override fun FiltersViewModel.registerUI() {
        // The update comes before the save, so the stored filters include the tapped change.
        val adapter = filtersAdapter { switch ->
            updateFilterSwitch(switch)
            saveFilters()
        }
        binding.filtersList.adapter = adapter
        // Each new list is diffed against the previous one, and only changed rows are rebound.
        filters.observe(viewLifecycleOwner) { adapter.items = it }
    }
}

private fun filtersAdapter(onSwitch: (FiltersItem.Switch) -> Unit) = AsyncListDifferDelegationAdapter<FiltersItem>(
    object : DiffUtil.ItemCallback<FiltersItem>() {
        // Rows are matched by id, so a toggled switch is updated in place rather than being
        // removed and inserted.
        override fun areItemsTheSame(oldItem: FiltersItem, newItem: FiltersItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: FiltersItem, newItem: FiltersItem) = oldItem == newItem
    },
    adapterDelegateViewBinding<FiltersItem.Header, FiltersItem, FiltersItemHeaderBinding>({ inflater, parent ->
        FiltersItemHeaderBinding.inflate(inflater, parent, false)
    }) {
        // A header row only shows its title.
        bind {
            binding.title = item.title
            binding.executePendingBindings()
        }
    },
    adapterDelegateViewBinding<FiltersItem.Divider, FiltersItem, FiltersItemDividerBinding>({ inflater, parent ->
        FiltersItemDividerBinding.inflate(inflater, parent, false)
    }) {},
    adapterDelegateViewBinding<FiltersItem.Switch, FiltersItem, FiltersItemSwitchBinding>({ inflater, parent ->
        FiltersItemSwitchBinding.inflate(inflater, parent, false)
    }) {
        // The bound item holds the state before the tap, which the view model expects.
        binding.root.setOnClickListener { onSwitch(item) }
        // Rebinding shows the item's new state after the view model emits the updated list.
        bind {
            binding.item = item
            binding.executePendingBindings()
        }
    },
)
