package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorElement
import com.sytenix.internal.jni.CoreGeometryEditorElementType
import com.sytenix.internal.jni.CoreGeometryEditorGeometry
import com.sytenix.internal.jni.CoreGeometryEditorMidVertex
import com.sytenix.internal.jni.CoreGeometryEditorPart
import com.sytenix.internal.jni.CoreGeometryEditorVertex
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [GeometryEditorElement] objects from [CoreGeometryEditorElement] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class GeometryEditorElementFactory : ArcGISFactory<CoreGeometryEditorElement, GeometryEditorElement>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreGeometryEditorElement?): GeometryEditorElement? {
        var geometryEditorElement: GeometryEditorElement? = null
        coreObject?.let {
            geometryEditorElement = when (it.objectType) {
                CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY -> GeometryEditorGeometry.Factory.convertToPublic(it as CoreGeometryEditorGeometry)!!
                CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX -> GeometryEditorMidVertex.Factory.convertToPublic(it as CoreGeometryEditorMidVertex)!!
                CoreGeometryEditorElementType.GEOMETRYEDITORPART -> GeometryEditorPart.Factory.convertToPublic(it as CoreGeometryEditorPart)!!
                CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX -> GeometryEditorVertex.Factory.convertToPublic(it as CoreGeometryEditorVertex)!!
                else -> null
            }
        }
        return geometryEditorElement
    }
}
