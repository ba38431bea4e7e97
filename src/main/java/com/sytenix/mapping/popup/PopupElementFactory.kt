/*
 * Maps a core popup element to its public wrapper by branching on the element type it reports,
 * casting to that core subclass and delegating to the matching element class's Factory. Seven
 * types have branches, one of them for unsupported elements, so an element the core marks as
 * unsupported still gets a wrapper. Only a type outside these seven reaches the else branch and
 * yields null.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreAttachmentsPopupElement
import com.sytenix.internal.jni.CoreExpressionPopupElement
import com.sytenix.internal.jni.CoreFieldsPopupElement
import com.sytenix.internal.jni.CoreMediaPopupElement
import com.sytenix.internal.jni.CorePopupElement
import com.sytenix.internal.jni.CorePopupElementType
import com.sytenix.internal.jni.CoreRelationshipPopupElement
import com.sytenix.internal.jni.CoreTextPopupElement
import com.sytenix.internal.jni.CoreUnsupportedPopupElement
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [PopupElement] objects from [CorePopupElement] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class PopupElementFactory : ArcGISFactory<CorePopupElement, PopupElement>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CorePopupElement?): PopupElement? {
        var popupElement: PopupElement? = null
        // A null coreObject skips the let block, so popupElement keeps its initial null.
        coreObject?.let {
            popupElement = when (it.objectType) {
                // Each cast relies on objectType matching the object's class, and each !! throws
                // NullPointerException if the delegated factory returns null.
                CorePopupElementType.ATTACHMENTSPOPUPELEMENT -> AttachmentsPopupElement.Factory.convertToPublic(it as CoreAttachmentsPopupElement)!!
                CorePopupElementType.EXPRESSIONPOPUPELEMENT -> ExpressionPopupElement.Factory.convertToPublic(it as CoreExpressionPopupElement)!!
                CorePopupElementType.FIELDSPOPUPELEMENT -> FieldsPopupElement.Factory.convertToPublic(it as CoreFieldsPopupElement)!!
                CorePopupElementType.MEDIAPOPUPELEMENT -> MediaPopupElement.Factory.convertToPublic(it as CoreMediaPopupElement)!!
                CorePopupElementType.RELATIONSHIPPOPUPELEMENT -> RelationshipPopupElement.Factory.convertToPublic(it as CoreRelationshipPopupElement)!!
                CorePopupElementType.TEXTPOPUPELEMENT -> TextPopupElement.Factory.convertToPublic(it as CoreTextPopupElement)!!
                CorePopupElementType.UNSUPPORTEDPOPUPELEMENT -> UnsupportedPopupElement.Factory.convertToPublic(it as CoreUnsupportedPopupElement)!!
                else -> null
            }
        }
        return popupElement
    }
}
