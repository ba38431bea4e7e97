package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLViewpointType

/**
 * Specifies the type of viewpoint that a KmlViewpoint represents in Keyhole Markup Language (KML).
 *
 * @see KmlViewpoint
 */
public sealed class KmlViewpointType(
    internal val coreKmlViewpointType: CoreKMLViewpointType
) {
    /** The viewpoint represents a camera used to capture a virtual view. */
    public object Camera : KmlViewpointType(CoreKMLViewpointType.CAMERA)

    /** The viewpoint represents what a camera is looking at in the virtual view. */
    public object LookAt : KmlViewpointType(CoreKMLViewpointType.LOOKAT)

    internal object Factory {
        fun convertToPublic(coreKmlViewpointType: CoreKMLViewpointType): KmlViewpointType =
            when (coreKmlViewpointType) {
                CoreKMLViewpointType.CAMERA -> Camera
                CoreKMLViewpointType.LOOKAT -> LookAt
                // UNKNOWN has no public counterpart, so reading type on a viewpoint whose core
                // type is UNKNOWN throws IllegalArgumentException.
                CoreKMLViewpointType.UNKNOWN -> throw IllegalArgumentException(
                    "Could not convert internal KmlViewpointType value to public type."
                )
            }
    }
}
