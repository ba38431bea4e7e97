package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDataSourceType

/**
 * A sealed class representing the different types of [LocationDataSource].
 */
public sealed class LocationDataSourceType(internal val coreLocationDataSourceType: CoreLocationDataSourceType) {

    /**
     * Indicates a system provided location data source.
     */
    public object LocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.LOCATIONDATASOURCE)

    /**
     * Indicates a location data source that provides simulated locations.
     */
    public object SimulatedLocationDataSource :
        LocationDataSourceType(CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE)

    /**
     * Indicates a location data source that provides indoors locations.
     */
    public object IndoorsLocationDataSource :
        LocationDataSourceType(CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE)

    /**
     * Indicates a location data source that provides route tracker locations.
     */
    public object RouteTrackerLocationDataSource :
        LocationDataSourceType(CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE)

    /**
     * Indicates a location data source that provides NMEA locations.
     */
    public object NmeaLocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.NMEALOCATIONDATASOURCE)

    /**
     * Defaults to unknown
     */
    public object Unknown : LocationDataSourceType(CoreLocationDataSourceType.UNKNOWN)

    /**
     * Maps core enum values back to the public singletons. The reverse direction uses the
     * coreLocationDataSourceType constructor property.
     */
    internal object Factory {
        fun convertToPublic(coreLocationDataSourceType: CoreLocationDataSourceType): LocationDataSourceType {
            // The when has no else branch, so a constant added to CoreLocationDataSourceType stops
            // this from compiling until it gets a mapping here. Every result is an object, so
            // callers can compare results by identity.
            return when (coreLocationDataSourceType) {
                CoreLocationDataSourceType.LOCATIONDATASOURCE -> LocationDataSource
                CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE -> SimulatedLocationDataSource
                CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE -> IndoorsLocationDataSource
                CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE -> RouteTrackerLocationDataSource
                CoreLocationDataSourceType.NMEALOCATIONDATASOURCE -> NmeaLocationDataSource
                // UNKNOWN maps to its own object rather than acting as a fallback for unmatched
                // values.
                CoreLocationDataSourceType.UNKNOWN -> Unknown
            }
        }
    }
}
