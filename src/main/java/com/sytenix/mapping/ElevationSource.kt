package com.sytenix.mapping

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.jni.CoreElevationSource

/**
 * Provides access to elevation content which drives the display of terrain.
 */
public sealed class ElevationSource(
    internal val coreElevationSource: CoreElevationSource
) : Loadable by LoadableImplWithCore(coreElevationSource) {

    /**
     * The name of the ElevationSource.
     */
    public var name: String
        get() = coreElevationSource.name
        set(value) { coreElevationSource.name = value }

    /**
     * The object type of the Elevation Source.
     */
    internal val objectType: ElevationSourceType
        get() = ElevationSourceType.Factory.convertToPublic(coreElevationSource.objectType)

    /**
     * When set to true, the elevation source is enabled.
     */
    public var isEnabled: Boolean
        get() = coreElevationSource.isEnabled
        set(value) { coreElevationSource.isEnabled = value }

    /**
     * Each call builds a new source rather than returning a shared one, so changing the name or
     * enabled flag on one does not affect the others.
     */
    public companion object {
        /**
         * Creates an elevation source that references the ArcGIS Terrain 3D surface service.
         */
        public fun fromTerrain3dService(): ArcGISTiledElevationSource =
            ArcGISTiledElevationSource("http://elevation3d.arcgis.com/arcgis/rest/services/WorldElevation3D/Terrain3D/ImageServer")
    }

    /**
     * Core elevation sources are wrapped through this factory, because the sealed class cannot be
     * constructed from outside its hierarchy.
     */
    public object Factory : ElevationSourceFactory()
}
