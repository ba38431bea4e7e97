package com.sytenix.mapping.kml

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreKMLContainer

/**
 * An abstract class for KML nodes that manage child nodes.
 */
public sealed class KmlContainer(internal val coreKmlContainer: CoreKMLContainer) : KmlNode(coreKmlContainer) {

    /**
     * Gets or sets the KML list item type of the KML container.
     */
    public var listItemType: KmlListItemType
        get() = KmlListItemType.Factory.convertToPublic(coreKmlContainer.listItemType)
        set(value) {
            coreKmlContainer.listItemType = value.coreKmlListItemType
        }

    /**
     * Built on the first read of childNodes and reused afterwards.
     */
    private lateinit var _childNodes: MutableListImpl<KmlNode>

    /**
     * Gets the child nodes owned by the KML container.
     */
    public val childNodes: List<KmlNode>
        get() {
            if (!::_childNodes.isInitialized) {
                // Converted only once; every later read returns this same list instance instead of
                // converting the core list again.
                _childNodes = coreKmlContainer.childNodes.convertToPublic()
            }
            return _childNodes
        }

    /**
     * Gets whether this KML container is partially visible given the visibilities of its child nodes.
     */
    public val isPartiallyVisible: Boolean
        get() = coreKmlContainer.isPartiallyVisible

    /**
     * Gets or sets whether the KML container is open.
     */
    public var isOpen: Boolean
        get() = coreKmlContainer.isOpen
        set(value) {
            // Written straight to the core container; isPartiallyVisible is likewise read from the
            // core on every access.
            coreKmlContainer.isOpen = value
        }

    public object Factory : KmlContainerFactory()
}
