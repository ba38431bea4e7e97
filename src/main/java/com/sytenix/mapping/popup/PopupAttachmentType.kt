package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupAttachmentType

/**
 * Each subclass is a singleton bound to exactly one core value, so Factory.convertToPublic and
 * corePopupAttachmentType map back and forth without loss.
 */
public sealed class PopupAttachmentType {

    internal abstract val corePopupAttachmentType: CorePopupAttachmentType

    /** A type pointing to an image file. */
    public object Image : PopupAttachmentType() {
        override val corePopupAttachmentType: CorePopupAttachmentType = CorePopupAttachmentType.IMAGE
    }

    /** A type pointing to a video file.*/
    public object Video : PopupAttachmentType() {
        override val corePopupAttachmentType: CorePopupAttachmentType = CorePopupAttachmentType.VIDEO
    }

    /** A type pointing to a document file.*/
    public object Document : PopupAttachmentType() {
        override val corePopupAttachmentType: CorePopupAttachmentType = CorePopupAttachmentType.DOCUMENT
    }

    /** A type pointing to other kinds of files.*/
    public object Other : PopupAttachmentType() {
        override val corePopupAttachmentType: CorePopupAttachmentType = CorePopupAttachmentType.OTHER
    }

    internal object Factory {
        fun convertToPublic(
            corePopupAttachmentType: CorePopupAttachmentType
        ): PopupAttachmentType {
            // The when has no else branch, so a new core attachment type stops compilation until
            // it is mapped here.
            return when (corePopupAttachmentType) {
                CorePopupAttachmentType.IMAGE -> Image
                CorePopupAttachmentType.VIDEO -> Video
                CorePopupAttachmentType.DOCUMENT -> Document
                CorePopupAttachmentType.OTHER -> Other
            }
        }
    }
}
