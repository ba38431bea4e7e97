package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDestinationTableRowFilter

/**
 * Specifies which rows should be included in the destination tables. These may be rows from all
 * tables, or only the related rows.
 */
public sealed class DestinationTableRowFilter(
    internal val coreDestinationTableRowFilter: CoreDestinationTableRowFilter,
) {
    /**
     * Include all rows.
     */
    public object All : DestinationTableRowFilter(CoreDestinationTableRowFilter.ALL)

    /**
     * Include only related rows.
     */
    public object RelatedOnly : DestinationTableRowFilter(CoreDestinationTableRowFilter.RELATEDONLY)

    /**
     * Maps each core value back to the single shared object, so converted filters compare equal by
     * identity.
     */
    internal object Factory {
        fun convertToPublic(coreDestinationTableRowFilter: CoreDestinationTableRowFilter): DestinationTableRowFilter {
            // This `when` has no else branch, so a new core value will not compile until it gets a
            // branch here.
            return when (coreDestinationTableRowFilter) {
                CoreDestinationTableRowFilter.ALL -> All
                CoreDestinationTableRowFilter.RELATEDONLY -> RelatedOnly
            }
        }

    }
}
