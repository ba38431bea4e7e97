package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreShapeToolType

/**
 * A shape type of the shape tool.
 */
public sealed class ShapeToolType(internal val coreShapeToolType: CoreShapeToolType) {

    /**
     * Create an arrow.
     */
    public object Arrow: ShapeToolType(CoreShapeToolType.ARROW)

    /**
     * Create an ellipse.
     */
    public object Ellipse: ShapeToolType(CoreShapeToolType.ELLIPSE)

    /**
     * Create a rectangle.
     */
    public object Rectangle: ShapeToolType(CoreShapeToolType.RECTANGLE)

    /**
     * Create a triangle.
     */
    public object Triangle: ShapeToolType(CoreShapeToolType.TRIANGLE)

    /**
     * Public, unlike the tool type factory, and maps each core shape type back to its singleton
     * object.
     */
    public object Factory  {
        /**
         * Convert a Core API shape tool type to a public API type.
         *
         * @param coreShapeToolType the core API shape tool type.
         */
        public fun convertToPublic(coreShapeToolType: CoreShapeToolType): ShapeToolType {
            // Every core shape constant has a branch and there is no else, so a new constant must
            // be mapped here before this compiles.
            return when(coreShapeToolType){
                CoreShapeToolType.ARROW -> Arrow
                CoreShapeToolType.ELLIPSE -> Ellipse
                CoreShapeToolType.RECTANGLE -> Rectangle
                CoreShapeToolType.TRIANGLE -> Triangle
            }
        }
    }
}
