package com.sytenix.mapping.kml

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreKMLViewpoint
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.Viewpoint

/**
 * Represents the KML viewpoint information.
 */
public class KmlViewpoint internal constructor(
    internal val coreKmlViewpoint: CoreKMLViewpoint
) {
    /** The altitude mode of the KML viewpoint. */
    public val altitudeMode: KmlAltitudeMode
        get() = KmlAltitudeMode.Factory.convertToPublic(coreKmlViewpoint.altitudeMode)

    /** The heading of the KML viewpoint. */
    public val heading: Double
        get() = coreKmlViewpoint.heading

    /**
     * Stays uninitialized until location is first read, so the core point is converted at most
     * once per instance.
     */
    private lateinit var _location: Point

    /** The location of the KML viewpoint. */
    public val location: Point
        get() {
            // Converted once and cached on first access
            if (!::_location.isInitialized) {
                // If the core conversion returns null, this throws NullPointerException and leaves
                // the field uninitialized, so the next read tries again.
                _location = Point.Factory.convertToPublic(coreKmlViewpoint.location)!!
            }
            return _location
        }

    /** The pitch of the KML viewpoint. */
    public val pitch: Double
        get() = coreKmlViewpoint.pitch

    /** The range of the KML viewpoint. */
    public val range: Double
        get() = coreKmlViewpoint.range

    /** The roll of the KML viewpoint. */
    public val roll: Double
        get() = coreKmlViewpoint.roll

    /** The type of the KML viewpoint. */
    public val type: KmlViewpointType
        get() = KmlViewpointType.Factory.convertToPublic(coreKmlViewpoint.type)

    public companion object {
        /**
         * Returns a KML viewpoint of type [KmlViewpointType.Camera] with the given values set to its properties.
         */
        public fun createWithCameraViewpoint(
            cameraLocation: Point,
            heading: Double,
            pitch: Double,
            roll: Double,
            altitudeMode: KmlAltitudeMode
        ): KmlViewpoint? {
            // This check runs before the core call. Its IllegalArgumentException is not caught
            // below, so the caller gets an exception, not null.
            require(cameraLocation.spatialReference != null) {
                "Camera location must have a non-null spatial reference."
            }
            // Only IllegalStateException from the core call becomes a null result; any other
            // exception reaches the caller.
            return try {
                Factory.convertToPublic(
                    CoreKMLViewpoint.createCameraViewpoint(
                        cameraLocation.corePoint,
                        heading,
                        pitch,
                        roll,
                        altitudeMode.coreKmlAltitudeMode
                    )
                )!!
            } catch (e: IllegalStateException) {
                null
            }
        }

        /**
         * Returns a KML viewpoint of type [KmlViewpointType.LookAt] with the given values set to its properties.
         */
        public fun createWithLookAtViewpoint(
            lookAtLocation: Point,
            heading: Double,
            pitch: Double,
            range: Double,
            altitudeMode: KmlAltitudeMode
        ): KmlViewpoint? {
            // This check runs before the core call. Its IllegalArgumentException is not caught
            // below, so the caller gets an exception, not null.
            require(lookAtLocation.spatialReference != null) {
                "Look at location must have a non-null spatial reference."
            }
            return try {
                Factory.convertToPublic(
                    CoreKMLViewpoint.createLookAtViewpoint(
                        lookAtLocation.corePoint,
                        heading,
                        pitch,
                        range,
                        altitudeMode.coreKmlAltitudeMode
                    )
                )!!
            } catch (e: IllegalStateException) {
                null
            }
        }

        /**
         * Returns a KML viewpoint created from a Viewpoint.
         */
        public fun createWithViewpoint(viewpoint: Viewpoint): KmlViewpoint? {
            // Only the target geometry's spatial reference is checked here; an
            // IllegalArgumentException from it reaches the caller.
            require(viewpoint.targetGeometry.spatialReference != null) {
                "Viewpoint must have a non-null spatial reference."
            }
            // Only IllegalStateException from the core call becomes a null result; any other
            // exception reaches the caller.
            return try {
                Factory.convertToPublic(
                    CoreKMLViewpoint.createWithViewpoint(
                        viewpoint.coreViewpoint
                    )
                )!!
            } catch (e: IllegalStateException) {
                null
            }
        }
    }

    /**
     * Wraps core viewpoints handed back by the core layer, as in the creation methods above.
     */
    internal object Factory : WrappingFactory<CoreKMLViewpoint, KmlViewpoint>(::KmlViewpoint)
}
