package com.sytenix.tasks.exportvectortiles

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreExportVectorTilesParameters
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Parameters for a job sent to a server to generate vector tiles and download them.
 */
public class ExportVectorTilesParameters public constructor(
    internal val coreExportVectorTilesParameters: CoreExportVectorTilesParameters,
    addToCache: Boolean
) {

    init {
        if (addToCache) Factory.cache(coreExportVectorTilesParameters, this)
    }

    internal object Factory :
        WrapperCachingFactory<CoreExportVectorTilesParameters, ExportVectorTilesParameters>(
            { core, addToCache ->
                ExportVectorTilesParameters(
                    core,
                    addToCache
                )
            }
        )

    /**
     * Creates a new core parameters object and always links it to this wrapper.
     */
    public constructor() : this(
        coreExportVectorTilesParameters = CoreExportVectorTilesParameters(),
        addToCache = true
    )

    private var _areaOfInterest: Geometry? = null

    /**
     * The area of interest.
     *
     * @see ExportVectorTilesParameters.maxLevel
     */
    public var areaOfInterest: Geometry?
        get() = _areaOfInterest ?: coreExportVectorTilesParameters.areaOfInterest.let { coreObj ->
            Geometry.Factory.convertToPublic(coreObj).also {
                // Only a non-null conversion is kept. While no area is set, each read asks the
                // core object again.
                _areaOfInterest = it
            }
        }
        set(value) {
            // The wrapper is kept as given so the getter returns that same instance. Setting null
            // clears both this field and the core value.
            _areaOfInterest = value
            coreExportVectorTilesParameters.areaOfInterest = value?.coreGeometry
        }


    /**
     * The download option in the case that an Esri vector tiles service is being downloaded.
     */
    public var esriVectorTilesDownloadOption: EsriVectorTilesDownloadOption
        get() = EsriVectorTilesDownloadOption.Factory.convertToPublic(
            coreExportVectorTilesParameters.esriVectorTilesDownloadOption
        )
        set(value) {
            coreExportVectorTilesParameters.esriVectorTilesDownloadOption =
                value.coreEsriVectorTilesDownloadOption
        }

    /**
     * The highest LOD (zoom level) requested for tiles downloaded.
     *
     * @see ExportVectorTilesParameters.areaOfInterest
     */
    public var maxLevel: Int
        get() = coreExportVectorTilesParameters.maxLevel
        set(value) {
            // The value is passed to the core unchanged. There is no range check here.
            coreExportVectorTilesParameters.maxLevel = value
        }

    /**
     * Creates a deep copy of this ExportVectorTilesParameters.
     */
    public fun clone(): ExportVectorTilesParameters =
        Factory.convertToPublic(coreExportVectorTilesParameters.clone())!!

}
