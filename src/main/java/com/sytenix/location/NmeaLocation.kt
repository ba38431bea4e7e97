package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreNMEALocation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * NmeaLocation holds information about a location, as reported by a GPS receiver. In addition to
 * [Location] properties, it includes information about the GPS satellites used, and the
 * measurement precision.
 */
public class NmeaLocation internal constructor(
    internal val coreNmeaLocation: CoreNMEALocation
) : Location(coreNmeaLocation) {

    /**
     * Indicates whether this location is a Differential GPS solution or a simple GPS location measurement.
     */
    public val accuracyType: NmeaAccuracyType
        get() = NmeaAccuracyType.Factory.convertToPublic(coreNmeaLocation.accuracyType)

    /**
     * The age of the last received Differential GPS correction data.
     */
    public val dgpsAge: Double
        get() = coreNmeaLocation.dgpsAge

    /**
     * Specifies whether this location update is based on a GPS receiver that has 2D, 3D, or no fix.
     */
    public val fixType: NmeaFixType
        get() = NmeaFixType.Factory.convertToPublic(coreNmeaLocation.fixType)

    /**
     * The separation between the geoid and the ellipsoid at this location's position.
     */
    public val geoidalSeparation: Double
        get() = coreNmeaLocation.geoidalSeparation

    /**
     * The Horizontal Dilution of Precision.
     */
    public val hdop: Double
        get() = coreNmeaLocation.hdop

    /**
     * The height of the receiver antenna position above the geoid.
     */
    public val heightAboveGeoid: Double
        get() = coreNmeaLocation.heightAboveGeoid

    /**
     * The Position Dilution of Precision.
     */
    public val pdop: Double
        get() = coreNmeaLocation.pdop

    /**
     * Null until receivedPosition is first read, after which it holds the wrapper built from the
     * core position.
     */
    private var _receivedPosition: Point? = null

    /**
     * [receivedPosition] represents the receiver position, in the spatial reference specified by
     * [NmeaLocationDataSource.receiverSpatialReference].
     */
    public val receivedPosition: Point
        get() = _receivedPosition ?: Point.Factory.convertToPublic(coreNmeaLocation.receivedPosition)!!.also {
            // Stored so later reads return this same Point instead of wrapping the core position
            // again. If the core position is null, the !! throws on every read and nothing is
            // cached.
            _receivedPosition = it
        }

    /**
     * The Id of the station providing Differential GPS correction data.
     */
    public val referenceStationId: Int
        get() = coreNmeaLocation.referenceStationId

    /**
     * [satellites] provides the set of GPS satellites utilized for this location update.
     */
    public val satellites: List<NmeaSatelliteInfo>
        get() = coreNmeaLocation.satellites.convertToPublic()

    /**
     * The Vertical Dilution of Precision.
     */
    public val vdop: Double
        get() = coreNmeaLocation.vdop

    /**
     * Builds a wrapper from a core location through the internal constructor. Nothing in this
     * class adds the result to a cache.
     */
    internal object Factory : WrappingFactory<CoreNMEALocation, NmeaLocation>(::NmeaLocation)

}
