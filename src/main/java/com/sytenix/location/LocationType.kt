package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationType

/**
 * A sealed class representing the types of [Location] objects.
 */
public sealed class LocationType(internal val coreLocationType: CoreLocationType) {

    /**
     * The location is a standard position object.
     */
    public object Location : LocationType(CoreLocationType.LOCATION)

    /**
     * A NMEA location object. This location will contain additional information depending on
     * which NMEA sentences are being used by a specific location data source.
     */
    public object NmeaLocation : LocationType(CoreLocationType.NMEALOCATION)

    /**
     * Defaults to unknown.
     */
    public object Unknown : LocationType(CoreLocationType.UNKNOWN)

    /**
     * Converts a core location type into its public object. The backing core value is kept in
     * coreLocationType for the other direction.
     */
    internal object Factory {
        fun convertToPublic(coreLocationType: CoreLocationType): LocationType {
            // There is no else branch, so a new CoreLocationType constant breaks compilation until
            // it is mapped.
            return when (coreLocationType) {
                CoreLocationType.LOCATION -> Location
                CoreLocationType.NMEALOCATION -> NmeaLocation
                CoreLocationType.UNKNOWN -> Unknown
            }
        }

    }
}
