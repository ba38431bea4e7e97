/*
 * Wraps a core raster cell, delegating every GeoElement member to a GeoElementImpl built on the
 * same core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreRasterCell
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * The cell (pixel) represented by a sample.
 *
 */
public class RasterCell internal constructor(internal val coreRasterCell: CoreRasterCell) : GeoElement by GeoElementImpl(coreRasterCell) {

    internal object Factory : WrappingFactory<CoreRasterCell, RasterCell>(::RasterCell)
}
