package com.sytenix.mapping.symbology.raster

import com.sytenix.Color
import com.sytenix.internal.jni.CoreColormap
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Colormaps are a set of colors used to represent pixel values of raster data. Applications can
 * use the class to construct custom colormaps. Colormap takes a list of colors as input and create
 * colormap with the input colors.
 */
public class Colormap internal constructor(coreColormap: CoreColormap) {

    /** @suppress */
    internal val coreColormap: CoreColormap = coreColormap

    /**
     * The only public way to build a Colormap, because the constructor is internal.
     */
    public companion object {

        /**
         * Creates a colormap from an iterable list of [colors].
         */
        public fun create(colors: Iterable<Color>): Colormap {
            // The colors are passed as a COLOR element vector. The non-null assertion means create
            // never returns null and throws NullPointerException instead, unlike ColorRamp.create.
            return Factory.convertToPublic(
                CoreColormap.createWithColors(createCoreVector(colors, CoreElementType.COLOR))
            )!!
        }
    }

    /** @suppress */
    internal object Factory: WrappingFactory<CoreColormap, Colormap>(::Colormap)
}
