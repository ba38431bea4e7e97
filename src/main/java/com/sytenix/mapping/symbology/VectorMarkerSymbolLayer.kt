/*
 * Wraps a native vector marker symbol layer as a MarkerSymbolLayer. The public constructor copies
 * the given elements into a core vector tagged with the vector marker element type, and the
 * default empty list gives a layer with no elements. The element list is converted from the core
 * collection on first access and then cached. clone copies the core layer and wraps the copy
 * through Factory.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVectorMarkerSymbolLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

public class VectorMarkerSymbolLayer internal constructor(
    internal val coreVectorMarkerSymbolLayer: CoreVectorMarkerSymbolLayer
) : MarkerSymbolLayer(coreVectorMarkerSymbolLayer) {

    public constructor(vectorMarkerSymbolElements: Iterable<VectorMarkerSymbolElement> = mutableListOf()) : this(
        CoreVectorMarkerSymbolLayer(vectorMarkerSymbolElements.createCoreVector(CoreElementType.VECTORMARKERSYMBOLELEMENT))
    )

    override fun clone(): VectorMarkerSymbolLayer {
        // The cast narrows the core clone's declared type, and !! asserts that the factory
        // produced a wrapper.
        return Factory.convertToPublic(coreVectorMarkerSymbolLayer.clone() as CoreVectorMarkerSymbolLayer)!!
    }

    private var _vectorMarkerSymbolElements: MutableListImpl<VectorMarkerSymbolElement>? = null
    public val vectorMarkerSymbolElements: List<VectorMarkerSymbolElement>
        get() {
            // Later reads return the same cached list instance.
            if (_vectorMarkerSymbolElements == null) {
                _vectorMarkerSymbolElements =
                    coreVectorMarkerSymbolLayer.vectorMarkerSymbolElements.convertToPublic()
            }
            return _vectorMarkerSymbolElements!!
        }

    public object Factory :
        WrappingFactory<CoreVectorMarkerSymbolLayer, VectorMarkerSymbolLayer>(
            creator = ::VectorMarkerSymbolLayer
        )
}
