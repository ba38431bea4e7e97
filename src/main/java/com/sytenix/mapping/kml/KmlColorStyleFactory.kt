package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLColorStyle
import com.sytenix.internal.jni.CoreKMLIconStyle
import com.sytenix.internal.jni.CoreKMLLabelStyle
import com.sytenix.internal.jni.CoreKMLLineStyle
import com.sytenix.internal.jni.CoreKMLPolygonStyle
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [KmlColorStyle] objects from [CoreKMLColorStyle] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class KmlColorStyleFactory : ArcGISFactory<CoreKMLColorStyle, KmlColorStyle>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreKMLColorStyle?): KmlColorStyle? {
        var kmlColorStyle: KmlColorStyle? = null
        coreObject?.let {
            kmlColorStyle = when (it) {
                is CoreKMLIconStyle -> KmlIconStyle.Factory.convertToPublic(it)!!
                is CoreKMLLabelStyle -> KmlLabelStyle.Factory.convertToPublic(it)!!
                is CoreKMLLineStyle -> KmlLineStyle.Factory.convertToPublic(it)!!
                is CoreKMLPolygonStyle -> KmlPolygonStyle.Factory.convertToPublic(it)!!
                else -> null
            }
        }
        return kmlColorStyle
    }
}
