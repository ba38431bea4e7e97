package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.jni.CoreLocationSourcePropertiesKeys
import java.time.Instant

/**
 * A location such as one returned by the [SystemLocationDataSource].
 *
 * @see [SystemLocationDataSource]
 * @see [LocationDataSource]
 *
 * @property position The position with spatial reference at the `location`.
 * @property horizontalAccuracy The horizontal accuracy of [position] in meters.
 * @property verticalAccuracy The vertical accuracy of [position] in meters.
 * @property speed The speed of [position] in m/s.
 * @property course The course, in degrees ([0, 360)) relative to true N.
 * @property lastKnown The last known case.
 * @property timestamp The time when the location entity was generated. The timestamp for a location
 * is typically valid because it uses a common `SystemClock`.
 */
public sealed class Location(
    internal val coreLocation: CoreLocation
) {

    /**
     * A collection of location properties related to the source of the location data.
     *
     * @see [Location.SourceProperties]
     */
    public val additionalSourceProperties: Map<String, Any?>
        get() {
            // Converted from the core dictionary on the first read only. Later reads return the
            // same cached instance.
            if (!this::_additionalSourceProperties.isInitialized) {
                _additionalSourceProperties = coreLocation.additionalSourceProperties.convertToPublic()
            }
            return _additionalSourceProperties
        }
    /**
     * Declared lateinit so the getter can test isInitialized. It stays unset until
     * additionalSourceProperties is first read.
     */
    private lateinit var _additionalSourceProperties: MutableDictionaryImpl<String, Any?>

    /**
     * The course, in degrees ([0, 360]) relative to true N.
     */
    public val course: Double
        get() = coreLocation.course

    /**
     * The horizontal accuracy of [position].
     */
    public val horizontalAccuracy: Double
        get() = coreLocation.horizontalAccuracy

    /**
     * Indicates whether this is the last known location or resulting from a new query.
     */
    public val lastKnown: Boolean
        get() = coreLocation.lastKnown

    /**
     * The type of the Location object.
     */
    internal val objectType: LocationType?
        get() = LocationType.Factory.convertToPublic(coreLocation.objectType)

    /**
     * The position with spatial reference at the [SystemLocationDataSource].
     */
    public val position: Point
        get() {
            if (!this::_position.isInitialized) {
                // The core position must be non-null. A null throws NullPointerException. The
                // result is converted once and then cached.
                _position = Point.Factory.convertToPublic(coreLocation.position)!!
            }
            return _position
        }
    private lateinit var _position: Point

    /**
     * The speed of [position] in m/s.
     */
    public val speed: Double
        get() = coreLocation.velocity

    /**
     * The time when the location entity was generated. The timestamp for the location entity's
     * data is not necessarily the same; for example, Bluetooth sensor data could be queued
     * and delivered through a different channel. The timestamp for a location is typically
     * valid because it uses a common SystemClock.
     */
    public val timestamp: Instant get() {
        // A subclass may set _timestamp before the first read, in which case the core timestamp is
        // never consulted.
        if (!this::_timestamp.isInitialized) {
            // A missing core timestamp becomes Instant.MIN, so this property is never null.
            // Compare against Instant.MIN to detect that no time was supplied.
            _timestamp = coreLocation.timestamp?.getInstant() ?: Instant.MIN
        }
        return _timestamp
    }
    // the _timestamp property is lateinit so it can be initialized from SubclassLocations to the
    // proper system time, etc
    protected lateinit var _timestamp: Instant

    /**
     * The vertical accuracy of [position].
     */
    public val verticalAccuracy: Double
        get() = coreLocation.verticalAccuracy

    /**
     * Defines the keys and values of properties related to the source of the location.
     */
    public object SourceProperties {
        /**
         * Defines the known keys in the additionalSourceProperties map.
         */
        public object Keys {
            /**
             * A key representing a position source. The value from this key will be one of the
             * [Values] string constants of POSITION_SOURCE.
             */
            public val POSITION_SOURCE: String = CoreLocationSourcePropertiesKeys.getPositionSource()

            /**
             * A key used to represent the number of satellites used to determine a location.
             * The value from this key will be [Int].
             */
            public val SATELLITE_COUNT: String = CoreLocationSourcePropertiesKeys.getSatelliteCount()

            /**
             * A key used to represent the floor of a location reported by an indoor positioning system.
             * The value from this key will be an [Int].
             */
            public val FLOOR: String = CoreLocationSourcePropertiesKeys.getFloor()

            /**
             * A  key used to represent the floor level id of a location reported by an indoor
             * positioning system.
             * The value from this key will be a [String].
             */
            public val FLOOR_LEVEL_ID: String = CoreLocationSourcePropertiesKeys.getFloorLevelId()

            /**
             * A key used to represent the number of transmitters used to determine a location.
             * The value from this key will be an [Int].
             */
            public val TRANSMITTER_COUNT: String =
                CoreLocationSourcePropertiesKeys.getTransmitterCount()
        }

        /**
         * Defines the known values in the additionalSourceProperties map.
         */
        public object Values {
            /**
             * A value of the key [Keys.POSITION_SOURCE]. Represents a global positioning system
             * position source.
             */
            public val POSITION_SOURCE_GNSS: String = "GNSS"

            /**
             * A  value of the key [Keys.POSITION_SOURCE]. Represents a WiFi indoor
             * positioning system.
             */
            public val POSITION_SOURCE_WIFI: String = "WIFI"

            /**
             * A value of the key [Keys.POSITION_SOURCE]. Represents an IBeacon based indoor
             * positioning system.
             */
            public val POSITION_SOURCE_BLUETOOTH: String = "BLE"

            /**
             * A value of the key [Keys.POSITION_SOURCE]. Represents a Wireless Mobile Network
             * based position source.
             */
            public val POSITION_SOURCE_CELL: String = "CELL"
        }
    }

    /**
     * Defaults for create: lastKnown is false and the property map is empty. The timestamp is
     * Instant.now(), evaluated at each call. For example, create(p, 5.0, 10.0, 0.0, 90.0) gives a
     * location that is not last-known and is stamped with the call time.
     */
    public companion object {
        /**
         * Creates a location with the given parameters.
         *
         * @param position           The positional coordinates of the location.
         * @param horizontalAccuracy The horizontal accuracy of the position of the location.
         * @param verticalAccuracy   The vertical accuracy of the position of the location.
         * @param speed              The speed of the location.
         * @param course             The course of the location.
         * @param lastKnown          Indicates whether the location is of absolute certainty or a
         *                           best-effort guess.
         * @param timestamp          The timestamp of the location.
         * @param additionalSourceProperties A map that contains additional source properties.
         * @return The location struct.
         */
        public fun create(
            position: Point,
            horizontalAccuracy: Double,
            verticalAccuracy: Double,
            speed: Double,
            course: Double,
            lastKnown: Boolean = false,
            timestamp: Instant = Instant.now(),
            additionalSourceProperties: Map<String, Any?> = mapOf()
        ): Location {
            // This always returns a LocationImpl, with the arguments passed in their declared
            // order. None of the values are checked here, so a course outside 0 to 360 or a
            // negative accuracy is not rejected at this point.
            return LocationImpl(
                position,
                horizontalAccuracy,
                verticalAccuracy,
                speed,
                course,
                lastKnown,
                timestamp,
                additionalSourceProperties
            )
        }
    }

    /**
     * Factory that creates `LocationImpl` from `CoreLocation`.
     */
    internal object Factory : LocationFactory()
}
