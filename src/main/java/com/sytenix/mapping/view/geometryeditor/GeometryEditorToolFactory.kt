/*
 * Picks the public tool wrapper for a core geometry editor tool by its reported object type,
 * casting to the matching core class and delegating to the freehand, shape or vertex tool factory.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreFreehandTool
import com.sytenix.internal.jni.CoreGeometryEditorTool
import com.sytenix.internal.jni.CoreGeometryEditorToolType
import com.sytenix.internal.jni.CoreShapeTool
import com.sytenix.internal.jni.CoreVertexTool
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class GeometryEditorToolFactory : ArcGISFactory<CoreGeometryEditorTool, GeometryEditorTool>() {

  override fun convertToPublic(coreObject: CoreGeometryEditorTool?): GeometryEditorTool? {
    var result: GeometryEditorTool? = null
    if (coreObject != null) {
      // A null input or unmatched type returns null; in a matched branch, !! throws if that
      // factory returns null.
      when (coreObject.getObjectType()) {
        CoreGeometryEditorToolType.FREEHANDTOOL -> result =
          FreehandTool.Factory.convertToPublic(coreObject as CoreFreehandTool)!!
        CoreGeometryEditorToolType.SHAPETOOL -> result =
          ShapeTool.Factory.convertToPublic(coreObject as CoreShapeTool)!!
        CoreGeometryEditorToolType.VERTEXTOOL -> result =
          VertexTool.Factory.convertToPublic(coreObject as CoreVertexTool)!!
        else -> {}
      }
    }
    return result
  }
}
