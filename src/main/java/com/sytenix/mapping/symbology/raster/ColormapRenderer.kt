package com.sytenix.mapping.symbology.raster

import com.sytenix.Color
import com.sytenix.internal.jni.CoreColormapRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class specifies the parameters for creating a Colormap renderer.
 */
public class ColormapRenderer : RasterRenderer {

    /** @suppress */
    internal val coreColormapRenderer: CoreColormapRenderer

    /**
     * Wraps an existing core renderer and is the path Factory uses. The colormap cache starts
     * empty.
     */
    internal constructor(coreColormapRenderer: CoreColormapRenderer) : super(coreColormapRenderer) {
        // A typed reference to the same object passed to super.
        this.coreColormapRenderer = coreColormapRenderer
    }

    /**
     * Constructs a colormap renderer from an optional [colormap].
     */
    public constructor(colormap: Colormap? = null) : this(CoreColormapRenderer(colormap?.coreColormap)) {
        // Runs after the property initializers of the delegated constructor, so it is not reset to
        // null. The default null argument leaves the cache empty.
        _colormap = colormap
    }

    /**
     * Constructs a colormap renderer using a custom array of colors.
     */
    public constructor(colors: Iterable<Color>) : this(CoreColormapRenderer(createCoreVector(colors, CoreElementType.COLOR)))

    /**
     * The colors constructor never sets this, so the first read wraps the colormap built by the
     * core renderer.
     */
    private var _colormap: Colormap? = null

    /**
     * The colormap used to generate color values.
     */
    public val colormap: Colormap?
        get() = _colormap
            ?: Colormap.Factory.convertToPublic(coreColormapRenderer.colormap).also { _colormap = it }

    /** @suppress */
    internal object Factory : WrappingFactory<CoreColormapRenderer, ColormapRenderer>(
        ::ColormapRenderer
    )
}
