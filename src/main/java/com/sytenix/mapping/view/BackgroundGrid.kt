package com.sytenix.mapping.view

import com.sytenix.Color
import com.sytenix.internal.jni.CoreBackgroundGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines a grid that appears behind the map or scene. The ability to change the line
 * styling and grid size allows you to customize the appearance of grid.
 *
 * @property color The color of the grid.
 * @property lineColor The color of the grid lines.
 * @property lineWidth The width of the grid lines in device-independent pixels.
 * @property size The size of the grid in device-independent pixels.
 * @property isVisible Sets whether the [BackgroundGrid] is visible on a [MapView] or [SceneView].
 */
public class BackgroundGrid internal constructor(internal val coreBackgroundGrid: CoreBackgroundGrid) {

    public constructor(
        color: Color = Color.white,
        lineColor: Color = Color.black,
        lineWidth: Float = 0.1f,
        size: Float = 20f
    ) : this(CoreBackgroundGrid(color.coreColor, lineColor.coreColor, lineWidth, size))

    /**
     * Each property reads from and writes to the core grid directly, with no caching. `!!` throws
     * NullPointerException if the core color converts to null.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreBackgroundGrid.color)!!
        set(value) { coreBackgroundGrid.color = value.coreColor }

    public var lineColor: Color
        get() = Color.Factory.convertToPublic(coreBackgroundGrid.gridLineColor)!!
        set(value) { coreBackgroundGrid.gridLineColor = value.coreColor }

    /**
     * Width and size reach the core unchanged; nothing here clamps or checks them.
     */
    public var lineWidth: Float
        get() = coreBackgroundGrid.gridLineWidth
        set(value) { coreBackgroundGrid.gridLineWidth = value }

    public var size: Float
        get() = coreBackgroundGrid.gridSize
        set(value) { coreBackgroundGrid.gridSize = value }

    public var isVisible: Boolean
        get() = coreBackgroundGrid.isVisible
        set(value) { coreBackgroundGrid.isVisible = value }

    /**
     * Factory object - not meant to be used directly
     *
     * @suppress
     */
    internal object Factory : WrappingFactory<CoreBackgroundGrid, BackgroundGrid>(::BackgroundGrid)
}
