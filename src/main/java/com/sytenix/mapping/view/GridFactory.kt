/*
 * Turns a core grid into its public wrapper by switching on the core object's type and handing the
 * cast object to the matching subclass factory. A null input or an unlisted type returns null, and
 * Grid.Factory inherits this conversion.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGrid
import com.sytenix.internal.jni.CoreGridType
import com.sytenix.internal.jni.CoreLatitudeLongitudeGrid
import com.sytenix.internal.jni.CoreMGRSGrid
import com.sytenix.internal.jni.CoreUSNGGrid
import com.sytenix.internal.jni.CoreUTMGrid
import com.sytenix.internal.wrapping.ArcGISFactory

public open class GridFactory : ArcGISFactory<CoreGrid, Grid>() {
    override fun convertToPublic(coreObject: CoreGrid?): Grid? {
        var grid: Grid? = null

        if (coreObject != null) {
            // Each cast assumes objectType matches the core object's concrete class; a mismatch
            // throws ClassCastException.
            when (coreObject.objectType) {
                // The !! makes a null result from a subclass factory throw rather than return
                // null.
                CoreGridType.LATITUDELONGITUDEGRID -> grid = LatitudeLongitudeGrid.Factory.convertToPublic(
                    coreObject as CoreLatitudeLongitudeGrid
                )!!

                CoreGridType.MGRSGRID -> grid =
                    MgrsGrid.Factory.convertToPublic(coreObject as CoreMGRSGrid)!!

                CoreGridType.USNGGRID -> grid =
                    UsngGrid.Factory.convertToPublic(coreObject as CoreUSNGGrid)!!

                CoreGridType.UTMGRID -> grid =
                    UtmGrid.Factory.convertToPublic(coreObject as CoreUTMGrid)!!

                // any other grid type yields no public grid
                else -> {}
            }
        }
        return grid
    }
}
