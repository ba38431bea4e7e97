package com.sytenix.location

import com.sytenix.internal.jni.CoreSensorType

/**
 * Represents a type of sensor.
 */
public sealed class SensorType (
    /**
     * Get the [CoreSensorType] associated with this [SensorType].
     */
    internal val coreSensorType: CoreSensorType
) {

    /**
     * Global Positioning System (GPS) sensor.
     */
    public object Gps : SensorType(CoreSensorType.GPS)

    /**
     * iBeacon sensor.
     */
    public object IBeacon : SensorType(CoreSensorType.IBEACON)

    /**
     * Magnetometer sensor.
     */
    public object Magnetometer : SensorType(CoreSensorType.MAGNETOMETER)

    /**
     * Accelerometer sensor.
     */
    public object Accelerometer : SensorType(CoreSensorType.ACCELEROMETER)

    /**
     * Gyroscope sensor.
     */
    public object Gyroscope : SensorType(CoreSensorType.GYROSCOPE)

    /**
     * Wifi sensor.
     */
    public object Wifi : SensorType(CoreSensorType.WIFI)

    /**
     * Apple IPS sensor.
     */
    public object AppleIps : SensorType(CoreSensorType.APPLEIPS)

    /**
     * The Factory for producing [SensorType] instances. Also contains the mappings
     * of [CoreSensorType] to [SensorType] objects.
     */
    internal object Factory {

        /**
         * Creates a [SensorType] instance from the given [CoreSensorType] object.
         */
        internal fun convertToPublic(coreSensorType: CoreSensorType): SensorType = when (coreSensorType) {
            // This when has no else branch and must stay exhaustive, so a new CoreSensorType
            // constant stops compilation here until it is mapped. Each case returns a singleton
            // object, so callers can compare results by identity.
            CoreSensorType.GPS -> Gps
            CoreSensorType.IBEACON -> IBeacon
            CoreSensorType.MAGNETOMETER -> Magnetometer
            CoreSensorType.ACCELEROMETER -> Accelerometer
            CoreSensorType.GYROSCOPE -> Gyroscope
            CoreSensorType.WIFI -> Wifi
            CoreSensorType.APPLEIPS -> AppleIps
        }

    }
}
