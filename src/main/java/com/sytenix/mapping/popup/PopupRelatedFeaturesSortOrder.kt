/*
 * Wraps a core sort-order object and exposes its ordering field and relationship ID as properties
 * that read and write straight through to it; only the OrderBy wrapper is cached on this side.
 */
package com.sytenix.mapping.popup

import com.sytenix.data.OrderBy
import com.sytenix.internal.jni.CorePopupRelatedFeaturesSortOrder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines how to order related features by the field values from each related table.
 */
public class PopupRelatedFeaturesSortOrder(
    internal val corePopupRelatedFeaturesSortOrder: CorePopupRelatedFeaturesSortOrder = CorePopupRelatedFeaturesSortOrder()
) {

    /**
     * Holds the last OrderBy wrapper returned or assigned, so repeated reads give the same
     * instance.
     */
    private var _orderByField: OrderBy? = null
    /**
     * The field being sorted.
     */
    public var orderByField: OrderBy?
        get() {
            // While the cache is null, each read converts the core field again and stores the
            // result.
            return _orderByField ?: OrderBy.Factory.convertToPublic(corePopupRelatedFeaturesSortOrder.orderByField)
                .also { _orderByField = it }
        }
        set(value) {
            // The cache is updated along with the core value, so a later read returns the instance
            // just assigned; assigning null clears both.
            _orderByField = value
            corePopupRelatedFeaturesSortOrder.orderByField = value?.coreOrderBy
        }

    /**
     * The numeric ID of the relationship.
     */
    public var relationshipId: Long
        get() = corePopupRelatedFeaturesSortOrder.relationshipId
        set(value) {
            corePopupRelatedFeaturesSortOrder.relationshipId = value
        }

    /**
     * Builds a public wrapper around an existing core sort-order object through the primary
     * constructor.
     */
    internal object Factory :
        WrappingFactory<CorePopupRelatedFeaturesSortOrder, PopupRelatedFeaturesSortOrder>(::PopupRelatedFeaturesSortOrder)
}
