/*
 * Turns a core multilayer symbol into the matching public subclass. It checks the object's core
 * type and hands it to the point, polygon or polyline factory. Null input, or a type not listed,
 * yields null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMultilayerPointSymbol
import com.sytenix.internal.jni.CoreMultilayerPolygonSymbol
import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.jni.CoreMultilayerSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.wrapping.ArcGISFactory

public open class MultilayerSymbolFactory : ArcGISFactory<CoreMultilayerSymbol, MultilayerSymbol>() {
    override fun convertToPublic(coreObject: CoreMultilayerSymbol?): MultilayerSymbol? {
        var result:MultilayerSymbol? = null
        if (coreObject != null) {
            // Each branch casts only after objectType has confirmed the subtype, and !! throws if
            // that subtype factory returns null.
            when (coreObject.objectType) {
                CoreSymbolType.MULTILAYERPOINTSYMBOL -> {
                    result = MultilayerPointSymbol.Factory.convertToPublic(coreObject as CoreMultilayerPointSymbol)!!
                }
                CoreSymbolType.MULTILAYERPOLYGONSYMBOL -> {
                    result = MultilayerPolygonSymbol.Factory.convertToPublic(coreObject as CoreMultilayerPolygonSymbol)!!
                }
                CoreSymbolType.MULTILAYERPOLYLINESYMBOL -> {
                    result = MultilayerPolylineSymbol.Factory.convertToPublic(coreObject as CoreMultilayerPolylineSymbol)!!
                }
                else -> {}
            }
        }
        // Still null here when the input was null or matched none of the three types.
        return result
    }
}
