package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupElementType

/**
 * Object types contained within a [PopupElement].
 *
 * Each [PopupElement] object has an object type that can be used to assist in identifying
 * the type of [PopupElement].
 */
public sealed class PopupElementType(internal val corePopupElementType: CorePopupElementType) {
    /**
     * Represents a PopupText element.
     */
    public object TextPopupElement : PopupElementType(CorePopupElementType.TEXTPOPUPELEMENT)

    /**
     * Represents a PopupFields element.
     */
    public object FieldsPopupElement : PopupElementType(CorePopupElementType.FIELDSPOPUPELEMENT)

    /**
     * Represents a PopupMedia element.
     */
    public object MediaPopupElement : PopupElementType(CorePopupElementType.MEDIAPOPUPELEMENT)

    /**
     * Represents a PopupAttachments element.
     */
    public object AttachmentsPopupElement : PopupElementType(CorePopupElementType.ATTACHMENTSPOPUPELEMENT)

    /**
     * Represents a PopupExpressions element.
     */
    public object ExpressionPopupElement : PopupElementType(CorePopupElementType.EXPRESSIONPOPUPELEMENT)

    /**
     * Represents a relationship popup element.
     */
    public object RelationshipPopupElement : PopupElementType(CorePopupElementType.RELATIONSHIPPOPUPELEMENT)

    /**
     * Represents a popup element that is not supported.
     */
    public object UnsupportedPopupElement : PopupElementType(CorePopupElementType.UNSUPPORTEDPOPUPELEMENT)

    /**
     * Represents an object type that is not known to the SDK.
     */
    public object Unknown : PopupElementType(CorePopupElementType.UNKNOWN)

    /**
     * Maps each core type to its single public object, so results can be compared by identity. The
     * when has no else branch, so a new core value stops compilation until a branch is added here.
     */
    public object Factory {
        public fun convertToPublic(corePopupElementType: CorePopupElementType): PopupElementType =
            when (corePopupElementType) {
                CorePopupElementType.TEXTPOPUPELEMENT -> TextPopupElement
                CorePopupElementType.FIELDSPOPUPELEMENT -> FieldsPopupElement
                CorePopupElementType.MEDIAPOPUPELEMENT -> MediaPopupElement
                CorePopupElementType.ATTACHMENTSPOPUPELEMENT -> AttachmentsPopupElement
                CorePopupElementType.EXPRESSIONPOPUPELEMENT -> ExpressionPopupElement
                CorePopupElementType.RELATIONSHIPPOPUPELEMENT -> RelationshipPopupElement
                // Unsupported and unknown stay distinct: the first is recognised but not
                // supported, the second is not known at all.
                CorePopupElementType.UNSUPPORTEDPOPUPELEMENT -> UnsupportedPopupElement
                CorePopupElementType.UNKNOWN -> Unknown
            }
    }
}
