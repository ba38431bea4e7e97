package com.sytenix.mapping

import com.sytenix.internal.jni.CoreGeoModelType

/**
 * Provides information on the type of GeoModel.
 *
 * @see GeoModel
 */
internal sealed class GeoModelType(
    internal val coreGeoModelType: CoreGeoModelType
) {
    /**
     * The GeoModel is a map.
     */
    internal object Map : GeoModelType(CoreGeoModelType.MAP)

    /**
     * The GeoModel is a scene.
     */
    internal object Scene : GeoModelType(CoreGeoModelType.SCENE)

    /**
     * Factory to create or get GeoModelType objects.
     */
    internal object Factory {
        /**
         * Creates an object from CoreGeoModelType that exists in the public API.
         */
        fun convertToPublic(coreGeoModelType: CoreGeoModelType): GeoModelType {
            // Only MAP and SCENE have objects. Any other core value throws
            // NoWhenBranchMatchedException, which makes getObjectType throw as well.
            return when (coreGeoModelType) {
                CoreGeoModelType.MAP -> Map
                CoreGeoModelType.SCENE -> Scene
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
