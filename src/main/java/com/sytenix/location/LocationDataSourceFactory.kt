package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDataSource
import com.sytenix.internal.jni.CoreLocationDataSourceType
import com.sytenix.internal.jni.CoreNMEALocationDataSource
import com.sytenix.internal.jni.CoreRouteTrackerLocationDataSource
import com.sytenix.internal.jni.CoreSimulatedLocationDataSource
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Maps a core location data source to the public data source its objectType names. Null, and the
 * types that only the platform side creates (plain and indoors data sources), give null.
 *
 * @suppress
 */
public open class LocationDataSourceFactory : ArcGISFactory<CoreLocationDataSource, LocationDataSource>() {
    override fun convertToPublic(coreObject: CoreLocationDataSource?): LocationDataSource? = when (coreObject?.objectType) {
        CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE ->
            SimulatedLocationDataSource.Factory.convertToPublic(coreObject as CoreSimulatedLocationDataSource)
        CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE ->
            RouteTrackerLocationDataSource.Factory.convertToPublic(coreObject as CoreRouteTrackerLocationDataSource)
        CoreLocationDataSourceType.NMEALOCATIONDATASOURCE ->
            NmeaLocationDataSource.Factory.convertToPublic(coreObject as CoreNMEALocationDataSource)
        else -> null
    }
}
