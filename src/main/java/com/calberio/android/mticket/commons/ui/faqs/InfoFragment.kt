/*
 * Builds a help page from resource ids in its arguments: a string for the title, a string array
 * for the lines and a flag for line breaks. onViewCreated reads them and adds the title as a list
 * header. It then turns the lines into HowToItem values through toItems and hands them to
 * HowToAdapter. The close button pops the page. binding lives from onCreateView to onDestroyView,
 * and the page asks the host for no toolbar.
 */
package com.calberio.android.mticket.commons.ui.faqs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.calberio.android.mticket.commons.R
import com.calberio.android.mticket.commons.databinding.InfoFragmentBinding
import com.calberio.android.mticket.commons.databinding.InfoItemBinding
import com.calberio.android.mticket.commons.ui.faqs.data.HowToItem
import com.google.android.material.textview.MaterialTextView
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * A help page: a title, then the lines of a string array numbered from 1 (each line may hold
 * HTML), and a button that closes the page.
 *
 * Arguments: [ARG_TITLE_ID] (string resource), [ARG_VALUES_ID] (string-array resource) and
 * [ARG_BR] (true to keep the line breaks written inside a line).
 */
class InfoFragment : NavigationFragment() {

    /**
     * Held only while the view exists, so a destroyed view is not kept.
     */
    private var binding: InfoFragmentBinding? = null

    /**
     * The page shows its own title and close button, so the host draws no toolbar over it.
     */
    override fun hasToolbar(): ToolbarOptions? {
        // With no toolbar, status bar padding is requested instead.
        setAddStatusBarPadding(true)
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InfoFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Arguments are expected; without them the page is empty but can still be closed.
        val args = arguments ?: Bundle.EMPTY

        val titleId = args.getInt(ARG_TITLE_ID)
        // getInt gives 0 when the key is absent, and resource ids are never 0, so 0 means no title
        // and no header.
        if (titleId != 0) {
            // Added before the adapter is set, and not selectable, so tapping the title does
            // nothing.
            binding.ticketsList.addHeaderView(titleView(getString(titleId)), null, false)
        }
        val valuesId = args.getInt(ARG_VALUES_ID)
        // An absent array gives an empty list, so the page shows only its close button.
        val lines = if (valuesId != 0) resources.getStringArray(valuesId).toList() else emptyList()
        // ARG_BR reads false when absent. With it true, the line "Buy\nthen validate" at index 0
        // becomes HowToItem(0, "Buy<br/>then validate").
        binding.ticketsList.adapter = HowToAdapter(toItems(lines, args.getBoolean(ARG_BR)))

        binding.closeButton.setOnClickListener { findNavController().popBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun titleView(title: String) = MaterialTextView(requireContext()).apply {
        TextViewCompat.setTextAppearance(this, R.style.MticketCommons_InfoTitle)
        val padding = resources.getDimensionPixelSize(R.dimen.mticket_commons_info_padding)
        setPadding(padding, padding, padding, padding)
        text = title
    }

    private class HowToAdapter(private val items: List<HowToItem>) : BaseAdapter() {

        override fun getCount() = items.size

        override fun getItem(position: Int): HowToItem = items[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row keeps its binding, found with DataBindingUtil.getBinding; a row
            // without one is inflated.
            val binding = convertView?.let { DataBindingUtil.getBinding<InfoItemBinding>(it) }
                ?: InfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.item = getItem(position)
            binding.executePendingBindings()
            return binding.root
        }
    }

    companion object {
        const val ARG_TITLE_ID = "mticket.commons.info.title_id"
        const val ARG_VALUES_ID = "mticket.commons.info.values_id"
        const val ARG_BR = "mticket.commons.info.br"

        /**
         * Numbers the lines from 0. With [br], a line break inside a line is kept as an HTML
         * break; otherwise HTML rendering turns it into a space.
         */
        internal fun toItems(lines: List<String>, br: Boolean): List<HowToItem> = lines.mapIndexed { index, line ->
            HowToItem(index, if (br) line.replace("\n", "<br/>") else line)
        }

        /**
         * @param title string resource shown at the top
         * @param description string-array resource, one entry per line
         * @param br true to keep the line breaks written inside an entry
         */
        fun newInstance(@StringRes title: Int, @ArrayRes description: Int, br: Boolean = false) =
            InfoFragment().apply {
                // Only resource ids and a boolean go in, so the page can be rebuilt from them
                // alone.
                arguments = bundleOf(ARG_TITLE_ID to title, ARG_VALUES_ID to description, ARG_BR to br)
            }
    }
}
