/*
 * Translates between the core attachments display values and public singleton objects, in both
 * directions. Each public object holds its core counterpart in corePopupAttachmentsDisplayType,
 * and Factory.convertToPublic maps a core value back to the matching object. Since every case is a
 * Kotlin object, converting the same core value twice returns the identical instance, so the
 * results can be compared by identity.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupAttachmentsDisplayType

/**
 * Display type for attachments in a Popup.
 */
public sealed class PopupAttachmentsDisplayType {

    internal abstract val corePopupAttachmentsDisplayType: CorePopupAttachmentsDisplayType

    /** Attachments are shown as a list. */
    public object List: PopupAttachmentsDisplayType() {
        override val corePopupAttachmentsDisplayType: CorePopupAttachmentsDisplayType =
            CorePopupAttachmentsDisplayType.LIST
    }

    /** Attachments are shown as previews.*/
    public object Preview : PopupAttachmentsDisplayType() {
        override val corePopupAttachmentsDisplayType: CorePopupAttachmentsDisplayType =
            CorePopupAttachmentsDisplayType.PREVIEW
    }

    /** The display type is chosen automatically.*/
    public object Auto: PopupAttachmentsDisplayType() {
        override val corePopupAttachmentsDisplayType: CorePopupAttachmentsDisplayType =
            CorePopupAttachmentsDisplayType.AUTO
    }

    internal object Factory {
        fun convertToPublic(
            corePopupAttachmentsDisplayType: CorePopupAttachmentsDisplayType
        ): PopupAttachmentsDisplayType {
            // The when has no else branch, so it must cover every core value; a new core value
            // will not compile until a branch is added here.
            return when (corePopupAttachmentsDisplayType) {
                CorePopupAttachmentsDisplayType.LIST -> List
                CorePopupAttachmentsDisplayType.PREVIEW -> Preview
                CorePopupAttachmentsDisplayType.AUTO -> Auto
            }
        }
    }
}
