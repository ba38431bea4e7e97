/*
 * Dispatches a core geometry builder to the matching public builder Factory by objectType. The
 * result is typed as a builder of unknown geometry.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelopeBuilder
import com.sytenix.internal.jni.CoreGeometryBuilder
import com.sytenix.internal.jni.CoreGeometryBuilderType
import com.sytenix.internal.jni.CoreMultipointBuilder
import com.sytenix.internal.jni.CorePointBuilder
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Maps a core geometry builder to the public builder its objectType names; null, or an unknown
 * type, gives null.
 *
 * @suppress
 */
public open class GeometryBuilderFactory : ArcGISFactory<CoreGeometryBuilder, GeometryBuilder<*>>() {
    /**
     * For null input, coreObject?.objectType is null and falls to else, as does any unlisted type.
     * Both cases return null, so callers cannot tell them apart. A subclass Factory's result is
     * returned without a non-null check.
     */
    override fun convertToPublic(coreObject: CoreGeometryBuilder?): GeometryBuilder<*>? = when (coreObject?.objectType) {
        // Each cast assumes the builder's class agrees with its objectType; a mismatch throws
        // ClassCastException.
        CoreGeometryBuilderType.POINTBUILDER -> PointBuilder.Factory.convertToPublic(coreObject as CorePointBuilder)
        CoreGeometryBuilderType.ENVELOPEBUILDER -> EnvelopeBuilder.Factory.convertToPublic(coreObject as CoreEnvelopeBuilder)
        CoreGeometryBuilderType.POLYLINEBUILDER -> PolylineBuilder.Factory.convertToPublic(coreObject as CorePolylineBuilder)
        CoreGeometryBuilderType.POLYGONBUILDER -> PolygonBuilder.Factory.convertToPublic(coreObject as CorePolygonBuilder)
        CoreGeometryBuilderType.MULTIPOINTBUILDER -> MultipointBuilder.Factory.convertToPublic(coreObject as CoreMultipointBuilder)
        else -> null
    }
}
