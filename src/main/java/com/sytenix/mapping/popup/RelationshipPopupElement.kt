package com.sytenix.mapping.popup

import com.sytenix.data.OrderBy
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRelationshipPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A relationship pop-up element.
 */
public class RelationshipPopupElement internal constructor(
    internal val coreRelationshipPopupElement: CoreRelationshipPopupElement
) : PopupElement(coreRelationshipPopupElement) {

    /**
     * Constructs a relationship element for the given [relationshipId].
     */
    public constructor(relationshipId: Long) : this(
        CoreRelationshipPopupElement(relationshipId)
    )

    /**
     * Description of the relationship element.
     */
    public var description: String
        get() = coreRelationshipPopupElement.description
        set(value) { coreRelationshipPopupElement.description = value }

    /**
     * The number of records to display.
     */
    public var displayCount: Int
        get() = coreRelationshipPopupElement.displayCount
        set(value) { coreRelationshipPopupElement.displayCount = value }

    /**
     * The order by fields (basis). This defines how to sort the records.
     */
    public val orderByFields: List<OrderBy>
        get() {
            // The public list is built on first read and kept, so later reads return the same list
            // instance rather than converting the native list again.
            return _orderByFields ?: coreRelationshipPopupElement.orderByFields.convertToPublic<OrderBy>()
                .also { _orderByFields = it }
        }
    /**
     * Stays null until orderByFields is first read.
     */
    private var _orderByFields: MutableListImpl<OrderBy>? = null

    /**
     * The relationship ID.
     */
    public val relationshipId: Long
        get() = coreRelationshipPopupElement.relationshipId

    /**
     * Title of the relationship element.
     */
    public var title: String
        get() = coreRelationshipPopupElement.title
        set(value) { coreRelationshipPopupElement.title = value }

    /**
     * Wraps an existing native element through the internal constructor, for elements created on
     * the native side.
     */
    public object Factory :
        WrappingFactory<CoreRelationshipPopupElement, RelationshipPopupElement>(::RelationshipPopupElement)
}
