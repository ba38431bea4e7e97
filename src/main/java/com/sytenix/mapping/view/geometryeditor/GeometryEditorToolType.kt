package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorToolType

/**
 * Represents the types of tools that can be used in the geometry editor.
 */
public sealed class GeometryEditorToolType(internal val coreGeometryEditorToolType: CoreGeometryEditorToolType) {

    /**
     * Represents the vertex tool type, used for editing geometries by manipulating individual vertices.
     */
    public object VertexTool : GeometryEditorToolType(CoreGeometryEditorToolType.VERTEXTOOL)

    /**
     * Represents the freehand tool type, allowing for creating or editing geometries by drawing
     * freehand shapes.
     */
    public object FreehandTool : GeometryEditorToolType(CoreGeometryEditorToolType.FREEHANDTOOL)

    /**
     * Represents the shape tool type, used for creating shapes such as arrows, ellipses, rectangles and triangles.
     */
    public object ShapeTool : GeometryEditorToolType(CoreGeometryEditorToolType.SHAPETOOL)

    /**
     * Maps each core tool type back to its public singleton, so callers can compare results with
     * == or use them in a when.
     */
    internal object Factory {
        fun convertToPublic(coreGeometryEditorToolType: CoreGeometryEditorToolType): GeometryEditorToolType {
            // Every core constant has a branch and there is no else, so a new core constant will
            // not compile until it is mapped here.
            return when (coreGeometryEditorToolType) {
                CoreGeometryEditorToolType.VERTEXTOOL -> VertexTool
                CoreGeometryEditorToolType.FREEHANDTOOL -> FreehandTool
                CoreGeometryEditorToolType.SHAPETOOL -> ShapeTool
            }
        }
    }
}
