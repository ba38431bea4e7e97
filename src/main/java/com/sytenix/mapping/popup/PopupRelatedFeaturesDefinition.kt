package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupRelatedFeaturesDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Definition for items in a list that displays linked-to information for specified related tables,
 * such as whether related features are displayed and how they are sorted.
 */
public class PopupRelatedFeaturesDefinition(
    internal val corePopupRelatedFeaturesDefinition: CorePopupRelatedFeaturesDefinition = CorePopupRelatedFeaturesDefinition()
) {

    /**
     * Indicates whether the related features are shown.
     */
    public var showRelatedFeatures: Boolean
        get() = corePopupRelatedFeaturesDefinition.showRelatedFeatures
        set(value) {
            corePopupRelatedFeaturesDefinition.showRelatedFeatures = value
        }

    /**
     * Cached so that every read returns the same mutable list, and edits made through one
     * reference are seen on the next read.
     */
    private var _sortOrder: MutableListImpl<PopupRelatedFeaturesSortOrder>? = null
    /**
     * The order in which related features are sorted.
     */
    public val sortOrder: MutableList<PopupRelatedFeaturesSortOrder>
        get() {
            // There is no setter, so the list is changed in place and never replaced.
            return _sortOrder ?: corePopupRelatedFeaturesDefinition.sortOrder
                .convertToPublic<PopupRelatedFeaturesSortOrder>().also { _sortOrder = it }
        }

    /**
     * Wraps core definitions from native calls by passing them to the primary constructor.
     */
    internal object Factory : WrappingFactory<CorePopupRelatedFeaturesDefinition, PopupRelatedFeaturesDefinition>(
        ::PopupRelatedFeaturesDefinition
    )
}
