package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGridType

/**
 * Represents the types of coordinate grids.
 */
public sealed class GridType(internal val coreGridType: CoreGridType) {

    /**
     * Grid type displaying grid lines following degrees of latitude/longitude.
     *
     */
    public object LatitudeLongitudeGrid : GridType(CoreGridType.LATITUDELONGITUDEGRID)

    /**
     * Grid type displaying a UTM grid.
     *
     */
    public object UtmGrid : GridType(CoreGridType.UTMGRID)

    /**
     * Grid type displaying grid lines following Military Grid Reference System (MGRS).
     *
     */
    public object MgrsGrid : GridType(CoreGridType.MGRSGRID)

    /**
     * Grid type displaying grid lines following U.S. National Grid (USNG).
     *
     */
    public object UsngGrid : GridType(CoreGridType.USNGGRID)

    /**
     * Unknown grid type.
     *
     */
    public object Unknown : GridType(CoreGridType.UNKNOWN)

    /**
     * Maps each core grid type to its matching singleton, so identity comparison works on
     * converted values.
     */
    public object Factory {
        /**
         * The when has no else branch, so a new CoreGridType value will not compile until it is
         * mapped here.
         */
        public fun convertToPublic(coreGridType: CoreGridType): GridType =
            when (coreGridType) {
                CoreGridType.LATITUDELONGITUDEGRID -> LatitudeLongitudeGrid
                CoreGridType.UTMGRID -> UtmGrid
                CoreGridType.MGRSGRID -> MgrsGrid
                CoreGridType.USNGGRID -> UsngGrid
                CoreGridType.UNKNOWN -> Unknown
            }
    }
}
