package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreVertexTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A tool for modifying existing geometry by allowing you to select vertices or mid-vertices and move,
 * rotate, and scale them to modify the existing geometry.
 */
public class VertexTool internal constructor (
    internal val coreVertexTool: CoreVertexTool
) : GeometryEditorTool(coreVertexTool) {

    /**
     * Creates a new core vertex tool, so its configuration starts from the core defaults.
     */
    public constructor() : this(CoreVertexTool())

    /**
     * Holds the configuration wrapper, so repeated reads return the same instance and edits to it
     * reach the core tool.
     */
    private var _configuration: InteractionConfiguration? = null

    /**
     * The configuration of this geometry editor tool. This configuration provides control over functionality such
     * as behavior of moving, rotating, and scaling selected elements, selecting elements,
     * deleting selected elements, and creating vertices.
     */
    public var configuration: InteractionConfiguration
        get() = _configuration
            ?: InteractionConfiguration.Factory.convertToPublic(coreVertexTool.configuration)!!
                .apply { _configuration = this }
        set(value) {
            // Cache and core object are updated together; changing only one would leave
            // configuration returning a wrapper the core tool no longer uses.
            _configuration = value
            coreVertexTool.configuration = value.coreInteractionConfiguration
        }


    internal object Factory : WrappingFactory<CoreVertexTool, VertexTool>(::VertexTool)
}
