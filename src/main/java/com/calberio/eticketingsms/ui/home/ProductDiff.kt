/*
 * A DiffUtil callback that lets a list adapter find which SmsItem rows changed by asking the items
 * themselves whether they match in identity and in content.
 */
package com.calberio.eticketingsms.ui.home

import androidx.recyclerview.widget.DiffUtil
import com.calberio.eticketingsms.ui.model.SmsItem

internal object ProductDiff : DiffUtil.ItemCallback<SmsItem>() {
    override fun areItemsTheSame(oldItem: SmsItem, newItem: SmsItem): Boolean {
        return oldItem.isTheSameAs(newItem)
    }

    /**
     * DiffUtil asks this only for pairs already judged the same item; false makes that row rebind.
     */
    override fun areContentsTheSame(oldItem: SmsItem, newItem: SmsItem): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }
}
