package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLAltitudeMode

/**
 * KML altitude modes define how altitude is interpreted by the KML consumer.
 */
public sealed class KmlAltitudeMode(internal val coreKmlAltitudeMode: CoreKMLAltitudeMode) {

    /**
     * The altitude is ignored and the drawn object will be clamped to the terrain surface.
     */
    public object ClampToGround : KmlAltitudeMode(CoreKMLAltitudeMode.CLAMPTOGROUND)

    /**
     * The altitude is interpreted as the height above terrain at the KML object's location.
     */
    public object RelativeToGround : KmlAltitudeMode(CoreKMLAltitudeMode.RELATIVETOGROUND)

    /**
     * The altitude is interpreted as the z-value of the drawn object's geometry.
     */
    public object Absolute : KmlAltitudeMode(CoreKMLAltitudeMode.ABSOLUTE)

    /**
     * Altitude mode is unknown value and should be ignored.
     */
    public object Unknown : KmlAltitudeMode(CoreKMLAltitudeMode.UNKNOWN)

    /**
     * Maps each core altitude mode to its singleton object, so instances can be compared by
     * identity.
     */
    internal object Factory {
        fun convertToPublic(coreKmlAltitudeMode: CoreKMLAltitudeMode): KmlAltitudeMode {
            // The when has no else branch, so a new core constant stops this from compiling until
            // it is mapped here.
            return when (coreKmlAltitudeMode) {
                CoreKMLAltitudeMode.CLAMPTOGROUND -> ClampToGround
                CoreKMLAltitudeMode.RELATIVETOGROUND -> RelativeToGround
                CoreKMLAltitudeMode.ABSOLUTE -> Absolute
                CoreKMLAltitudeMode.UNKNOWN -> Unknown
            }
        }
    }
}
