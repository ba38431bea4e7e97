package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilderType
import com.sytenix.internal.jni.CoreMultipartBuilder
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Maps a core multipart builder to a [PolylineBuilder] or [PolygonBuilder]; null, or another type,
 * gives null.
 *
 * @suppress
 */
public open class MultipartBuilderFactory : ArcGISFactory<CoreMultipartBuilder, MultipartBuilder<*>>() {
    override fun convertToPublic(coreObject: CoreMultipartBuilder?): MultipartBuilder<*>? = when (coreObject?.objectType) {
        CoreGeometryBuilderType.POLYLINEBUILDER -> PolylineBuilder.Factory.convertToPublic(coreObject as CorePolylineBuilder)
        CoreGeometryBuilderType.POLYGONBUILDER -> PolygonBuilder.Factory.convertToPublic(coreObject as CorePolygonBuilder)
        else -> null
    }
}
