package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreUTMGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A grid based on UTM (Universal Transverse Mercator).
 */
public class UtmGrid(internal val coreUtmGrid: CoreUTMGrid) : Grid(coreUtmGrid) {

    /**
     * Construct a [UtmGrid] instance.
     */
    public constructor() : this(CoreUTMGrid())

    /**
     * Wraps an existing core grid. The no-argument constructor creates a new one.
     */
    internal companion object Factory : WrappingFactory<CoreUTMGrid, UtmGrid>(::UtmGrid)
}
