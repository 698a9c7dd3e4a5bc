/*
 * Base for profile list entries: a Long id, a copy method, and DiffComparator checks.
 */
package com.calberio.android.eticketing.data.profile

import com.calberio.model.core.util.adapters.DiffComparator

abstract class TicketingProfileItem : DiffComparator<TicketingProfileItem> {

    abstract val id: Long

    abstract fun profileCopy(): TicketingProfileItem
}
