/*
 * Gives the native drawing-tool constants a public Kotlin form: each singleton object under the
 * sealed class holds one CoreDrawingTool value, and Factory maps a core value back to its object.
 * Because every case is a single object, results can be compared with == or matched exhaustively
 * in a when.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreDrawingTool

/**
 * The type of drawing tool used for creating a graphic.
 */
public sealed class DrawingTool(internal val coreDrawingTool: CoreDrawingTool) {
    /**
     * Unknown drawing tool.
     */
    public object Unknown : DrawingTool(CoreDrawingTool.UNKNOWN)

    /**
     * Auto Complete Polygon Tool
     */
    public object AutoCompletePolygon : DrawingTool(CoreDrawingTool.AUTOCOMPLETEPOLYGON)

    /**
     * Circle Tool
     */
    public object Circle : DrawingTool(CoreDrawingTool.CIRCLE)

    /**
     * Down Arrow Tool
     */
    public object DownArrow : DrawingTool(CoreDrawingTool.DOWNARROW)

    /**
     * Ellipse Tool
     */
    public object Ellipse : DrawingTool(CoreDrawingTool.ELLIPSE)

    /**
     * Free Hand Tool
     */
    public object FreeHand : DrawingTool(CoreDrawingTool.FREEHAND)

    /**
     * Left Arrow Tool
     */
    public object LeftArrow : DrawingTool(CoreDrawingTool.LEFTARROW)

    /**
     * Line Tool
     */
    public object Line : DrawingTool(CoreDrawingTool.LINE)

    /**
     * No Tool (None)
     */
    public object None : DrawingTool(CoreDrawingTool.NONE)

    /**
     * Point Tool
     */
    public object Point : DrawingTool(CoreDrawingTool.POINT)

    /**
     * Polygon Tool
     */
    public object Polygon : DrawingTool(CoreDrawingTool.POLYGON)

    /**
     * Rectangle Tool
     */
    public object Rectangle : DrawingTool(CoreDrawingTool.RECTANGLE)

    /**
     * Right Arrow Tool
     */
    public object RightArrow : DrawingTool(CoreDrawingTool.RIGHTARROW)

    /**
     * Text Tool
     */
    public object Text : DrawingTool(CoreDrawingTool.TEXT)

    /**
     * Triangle Tool
     */
    public object Triangle : DrawingTool(CoreDrawingTool.TRIANGLE)

    /**
     * Up Arrow Tool
     */
    public object UpArrow : DrawingTool(CoreDrawingTool.UPARROW)

    /**
     * Converts core values coming from native code into the public singletons, while each object's
     * coreDrawingTool field handles the opposite direction. For example, Circle.coreDrawingTool
     * passed through convertToPublic returns Circle.
     */
    public object Factory {
        fun convertToPublic(coreDrawingTool: CoreDrawingTool): DrawingTool {
            // With no else branch, this when compiles only while it covers every CoreDrawingTool
            // constant, so a constant added on the core side breaks the build here until a
            // matching object and case are added.
            return when (coreDrawingTool) {
                // UNKNOWN maps to Unknown and NONE maps to None; these are separate objects, so an
                // absent tool is not reported as unknown.
                CoreDrawingTool.UNKNOWN -> Unknown
                CoreDrawingTool.AUTOCOMPLETEPOLYGON -> AutoCompletePolygon
                CoreDrawingTool.CIRCLE -> Circle
                CoreDrawingTool.DOWNARROW -> DownArrow
                CoreDrawingTool.ELLIPSE -> Ellipse
                CoreDrawingTool.FREEHAND -> FreeHand
                CoreDrawingTool.LEFTARROW -> LeftArrow
                CoreDrawingTool.LINE -> Line
                CoreDrawingTool.NONE -> None
                CoreDrawingTool.POINT -> Point
                CoreDrawingTool.POLYGON -> Polygon
                CoreDrawingTool.RECTANGLE -> Rectangle
                CoreDrawingTool.RIGHTARROW -> RightArrow
                CoreDrawingTool.TEXT -> Text
                CoreDrawingTool.TRIANGLE -> Triangle
                // Each core constant maps to its own distinct object, so no two cases share a
                // result.
                CoreDrawingTool.UPARROW -> UpArrow
            }
        }
    }
}
