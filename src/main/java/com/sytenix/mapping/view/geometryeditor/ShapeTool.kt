package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreShapeTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A tool for creating new geometry.
 */
public class ShapeTool internal constructor (
    internal val coreShapeTool: CoreShapeTool
) : GeometryEditorTool(coreShapeTool) {

    /**
     * Creates a core shape tool for the given shape type; shapeType later reads that type back
     * from the core tool.
     */
    public constructor(shapeType: ShapeToolType) : this(CoreShapeTool.create(shapeType.coreShapeToolType))

    /**
     * Holds the wrapper returned by configuration, so repeated reads return the same instance.
     */
    private var _configuration: InteractionConfiguration? = null

    /**
     * The configuration of this geometry editor tool. This configuration provides control over functionality such
     * as behavior of moving, rotating, and scaling selected elements, selecting elements,
     * deleting selected elements, and creating vertices.
     */
    public var configuration: InteractionConfiguration
        get() = _configuration
            ?: InteractionConfiguration.Factory.convertToPublic(coreShapeTool.configuration)!!
                .apply { _configuration = this }
        set(value) {
            // Keep both assignments together; if only one ran, the getter would return a wrapper
            // that no longer matches the core tool's configuration.
            _configuration = value
            coreShapeTool.configuration = value.coreInteractionConfiguration
        }

    /**
     * The [ShapeToolType] of the current [ShapeTool].
     */
    public val shapeType: ShapeToolType
        get() = ShapeToolType.Factory.convertToPublic(coreShapeTool.shapeType)


    internal object Factory : WrappingFactory<CoreShapeTool, ShapeTool>(::ShapeTool)
}
