/*
 * Converts a core geometry into the public Geometry subclass named by its objectType. Construction
 * is left to that subclass's Factory.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.jni.CoreGeometry
import com.sytenix.internal.jni.CoreGeometryType
import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Maps a core geometry to the public subclass its objectType names; null, or an unknown type,
 * gives null.
 *
 * @suppress
 */
public open class GeometryFactory : ArcGISFactory<CoreGeometry, Geometry>() {
    /**
     * Unlike the analysis factories, an unlisted type returns null here instead of throwing. A new
     * core geometry type converts to null until a branch is added.
     */
    override fun convertToPublic(coreObject: CoreGeometry?): Geometry? = when (coreObject?.objectType) {
        // Casting after the tag check relies on the core object's class agreeing with its
        // objectType.
        CoreGeometryType.POINT -> Point.Factory.convertToPublic(coreObject as CorePoint)
        CoreGeometryType.ENVELOPE -> Envelope.Factory.convertToPublic(coreObject as CoreEnvelope)
        CoreGeometryType.POLYLINE -> Polyline.Factory.convertToPublic(coreObject as CorePolyline)
        CoreGeometryType.POLYGON -> Polygon.Factory.convertToPublic(coreObject as CorePolygon)
        CoreGeometryType.MULTIPOINT -> Multipoint.Factory.convertToPublic(coreObject as CoreMultipoint)
        else -> null
    }
}
