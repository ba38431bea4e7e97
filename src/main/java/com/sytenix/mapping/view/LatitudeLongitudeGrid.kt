/*
 * Wraps a core latitude/longitude grid as a public Grid that shares the same core object with its
 * base class. Each read or write of labelFormat converts between the public format and its core
 * value, so no state is kept here.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLatitudeLongitudeGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A grid based on Latitude and Longitude lines.
 */
public class LatitudeLongitudeGrid(
    internal val coreLatitudeLongitudeGrid: CoreLatitudeLongitudeGrid,
) : Grid(coreLatitudeLongitudeGrid) {

    /** Create a latitude/longitude grid. */
    public constructor() : this(CoreLatitudeLongitudeGrid())

    /**
     * The coordinate label format.
     */
    public var labelFormat: LatitudeLongitudeGridLabelFormat
        get() = LatitudeLongitudeGridLabelFormat.Factory.convertToPublic(coreLatitudeLongitudeGrid.labelFormat)
        set(value) { coreLatitudeLongitudeGrid.setLabelFormat(value.coreLatitudeLongitudeGridLabelFormat) }

    /**
     * Wraps an existing core grid through the primary constructor.
     */
    internal object Factory : WrappingFactory<CoreLatitudeLongitudeGrid, LatitudeLongitudeGrid>(
        ::LatitudeLongitudeGrid
    )
}
