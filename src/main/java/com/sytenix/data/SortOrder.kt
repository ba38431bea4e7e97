package com.sytenix.data

import com.sytenix.internal.jni.CoreSortOrder

/**
 * Specifies the order in which values are sorted.
 */
public sealed class SortOrder(internal val coreSortOrder: CoreSortOrder) {

    /**
     * The values are in ascending order.
     */
    public object Ascending : SortOrder(CoreSortOrder.ASCENDING)

    /**
     * The values are in descending order.
     */
    public object Descending : SortOrder(CoreSortOrder.DESCENDING)

    internal object Factory {
        /**
         * Each core value maps to its singleton object. This when has no else branch, so a new
         * core value needs a case here.
         */
        fun convertToPublic(coreSortOrder: CoreSortOrder): SortOrder = when(coreSortOrder) {
            CoreSortOrder.ASCENDING -> Ascending
            CoreSortOrder.DESCENDING -> Descending
        }
    }
}
