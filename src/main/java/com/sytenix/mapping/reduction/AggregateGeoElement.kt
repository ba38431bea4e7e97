package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreAggregateGeoElement
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * A geo element that represents an aggregate of features produced by a [FeatureReduction].
 * Its attributes and geometry are read from the wrapped [CoreAggregateGeoElement].
 */
public class AggregateGeoElement internal constructor(
    internal val coreAggregateGeoElement: CoreAggregateGeoElement
) : GeoElement by GeoElementImpl(coreAggregateGeoElement) {

    /**
     * Wrappers are built only through this factory or the internal constructor, so outside code
     * gets instances from existing core objects.
     */
    internal object Factory : WrappingFactory<CoreAggregateGeoElement, AggregateGeoElement>(::AggregateGeoElement)
}
