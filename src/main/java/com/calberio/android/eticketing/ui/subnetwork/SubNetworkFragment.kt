/*
 * Lists the sub-networks and opens the buy flow for the one tapped. SubNetworkViewModel loads the
 * list once per view model. The fragment shows its loading flag, feeds the list to
 * SubNetworkAdapter and turns its failed flag into a retry dialog. That dialog comes from the
 * observer only while the fragment is resumed, and otherwise from onResume. failedDialog keeps a
 * second copy from stacking over the first.
 */
package com.calberio.android.eticketing.ui.subnetwork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.SubNetwork
import com.calberio.android.eticketing.databinding.SubnetworkFragmentBinding
import com.calberio.android.eticketing.databinding.SubnetworkLineBinding
import com.calberio.android.eticketing.ui.buys.BuyTicketsFragment
import com.calberio.core.util.CoreDataFragment
import com.calberio.design.tools.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sub-networks tickets are sold for; picking one opens its catalogue.
 */
class SubNetworkFragment : CoreDataFragment<SubnetworkFragmentBinding, SubNetworkViewModel>(
    R.layout.subnetwork_fragment, R.string.eticketing_subnetwork_title
) {

    override val viewModel: SubNetworkViewModel by viewModel()

    override fun SubNetworkViewModel.registerUI() {
        // The depth is the activity's back stack count read at tap time, not when the list was
        // built.
        val adapter = SubNetworkAdapter { subNetwork ->
            // The buy flow ends back on the screen this list shows in
            findNavController().navigate(BuyTicketsFragment.newInstance(subNetwork.id, requireActivity().supportFragmentManager.backStackEntryCount))
        }
        binding.subnetworksList.layoutManager = LinearLayoutManager(requireContext())
        binding.subnetworksList.adapter = adapter
        loading.observe(viewLifecycleOwner) { binding.isLoading = it }
        subNetworks.observe(viewLifecycleOwner) { adapter.items = it }
        // A failure while not resumed is left to onResume, so the dialog appears only on a screen
        // the user sees.
        failed.observe(viewLifecycleOwner) { if (it && isResumed) sayFailed() }
        // Loaded only when nothing is held, so a recreated view keeps the earlier list.
        if (subNetworks.value == null) loadSubNetworks()
    }

    // Said on the screen the user sees: as the tickets home's other tab, once that tab is shown
    override fun onResume() {
        super.onResume()
        // failed stays true until the next load, so each return to the screen asks again until a
        // retry is made.
        if (viewModel.failed.value == true) sayFailed()
    }

    /**
     * Kept only to know whether the dialog is still showing.
     */
    private var failedDialog: AlertDialog? = null

    // Said once while its dialog shows
    private fun sayFailed() {
        if (failedDialog?.isShowing == true) return
        failedDialog = requireContext().alert {
            setTitleResource(R.string.mticket_service_not_available)
            setMessageResource(R.string.mticket_service_not_available_description)
            // Retry clears failed and reloads; a new failure sets it again and reaches the
            // observer above.
            positiveButton(R.string.eticketing_retry) { viewModel.loadSubNetworks() }
        }.apply { show() }
    }
}

private class SubNetworkAdapter(private val onClick: (SubNetwork) -> Unit) : RecyclerView.Adapter<SubNetworkAdapter.Holder>() {

    class Holder(val binding: SubnetworkLineBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<SubNetwork> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SubnetworkLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.item = item
        holder.binding.executePendingBindings()
        // The listener holds the item of this bind, so a recycled row reports its current item.
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
