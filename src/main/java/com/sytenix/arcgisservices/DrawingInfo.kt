package com.sytenix.arcgisservices

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDrawingInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.labeling.LabelingInfo
import com.sytenix.mapping.symbology.Renderer

/**
 * A DrawingInfo defines how data from a layer should be displayed.
 */
public class DrawingInfo internal constructor(internal val coreDrawingInfo: CoreDrawingInfo) {
    /** A list of labeling information. */
    public val labelingInfo: List<LabelingInfo>
        get() = coreDrawingInfo.labelingInfo.convertToPublic()

    /** The [Renderer] in effect for the layer. */
    public fun getRenderer(): Renderer {
        // The renderer is converted on the first call only. Later calls return that same wrapper
        // and never read coreDrawingInfo.renderer again.
        if (_renderer == null) {
            _renderer = Renderer.Factory.convertToPublic(coreDrawingInfo.renderer)
        }
        // The assertion relies on the branch above having just assigned a value.
        return _renderer!!
    }

    /** The scale symbols property represents whether to scale symbols. */
    public val scaleSymbols: Boolean
        get() = coreDrawingInfo.scaleSymbols

    /** The show labels flag indicates if labels should be shown. */
    public val showLabels: Boolean
        get() = coreDrawingInfo.showLabels

    /** The global alpha transparency value to apply to the rendering of the entire layer. */
    public val transparency: Double
        get() = coreDrawingInfo.transparency

    internal object Factory :
        WrappingFactory<CoreDrawingInfo, DrawingInfo>(::DrawingInfo)

    /**
     * Cache for getRenderer; null until the first call.
     */
    private var _renderer: Renderer? = null
}
