/*
 * Maps each core item type value to one of three singleton objects, each keeping its core value
 * for conversion back.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreItemType

/**
 * Enumeration of item types.
 */
internal sealed class ItemType(
    /** @suppress */
    internal val coreItemType: CoreItemType
) {
    /**
     * Unknown.
     */
    object Unknown : ItemType(CoreItemType.UNKNOWN)

    /**
     * Portal Item.
     */
    object PortalItem : ItemType(CoreItemType.PORTALITEM)

    /**
     * Local Item.
     */
    object LocalItem : ItemType(CoreItemType.LOCALITEM)

    internal object Factory {
        /**
         * The when has no else branch, so adding a core type value stops this compiling until a
         * matching branch exists.
         */
        fun convertToPublic(coreItemType: CoreItemType) = when (coreItemType) {
            CoreItemType.UNKNOWN -> Unknown
            CoreItemType.PORTALITEM -> PortalItem
            CoreItemType.LOCALITEM -> LocalItem
        }
    }
}
