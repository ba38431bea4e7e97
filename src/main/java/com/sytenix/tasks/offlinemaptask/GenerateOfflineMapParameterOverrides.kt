package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGenerateOfflineMapParameterOverrides
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesParameters
import com.sytenix.tasks.geodatabase.GenerateGeodatabaseParameters
import com.sytenix.tasks.tilecache.ExportTileCacheParameters

/** Extend or override the default offline map parameters.
 *
 * @param coreGenerateOfflineMapParameterOverrides The Core Generate Offline Map Parameter Overrides object.
 */
public class GenerateOfflineMapParameterOverrides(internal val coreGenerateOfflineMapParameterOverrides: CoreGenerateOfflineMapParameterOverrides) {

    /** Customize the default ExportTileCacheParameters for downloading tiled services. */
    public val exportTileCacheParameters: Map<OfflineMapParametersKey, ExportTileCacheParameters> by lazy {
        // This is converted on first access only. Every later read returns that same map instance
        // without consulting the core object again.
        coreGenerateOfflineMapParameterOverrides.exportTileCacheParameters.convertToPublic()
    }

    /** Customize the default `ExportVectorTilesParameters` that will be used for downloading
     * vector tile service items, keyed by `OfflineMapParametersKey`. */
    public val exportVectorTilesParameters:
            Map<OfflineMapParametersKey, ExportVectorTilesParameters> by lazy {
                coreGenerateOfflineMapParameterOverrides.exportVectorTilesParameters.convertToPublic()
            }

    /**
     * Dictionary to customize the default GenerateGeodatabaseParameters.
     */
    public val generateGeodatabaseParameters:
            Map<OfflineMapParametersKey, GenerateGeodatabaseParameters> by lazy {
                coreGenerateOfflineMapParameterOverrides.generateGeodatabaseParameters.convertToPublic()
            }

    /** Layers to be downloaded. */
    public val onlineLayers: List<Layer> by lazy {
        // Like the maps above, this is converted once on first read. All five properties are
        // independent lazies, so reading one does not convert the others.
        coreGenerateOfflineMapParameterOverrides.onlineLayers.convertToPublic()
    }

    /** Tables to be downloaded. */
    public val onlineTables: List<ServiceFeatureTable> by lazy {
        coreGenerateOfflineMapParameterOverrides.onlineTables.convertToPublic()
    }

    /** A Factory for creating and managing GenerateOfflineMapParameterOverrides objects. */
    internal object Factory : WrappingFactory<CoreGenerateOfflineMapParameterOverrides, GenerateOfflineMapParameterOverrides>(
        creator = ::GenerateOfflineMapParameterOverrides
    )
}

/**
 * Each read builds a new CoreElement from the core overrides object rather than returning a stored
 * one.
 */
internal val GenerateOfflineMapParameterOverrides.coreElementForGenerateOfflineMapParameterOverrides: CoreElement
    get() = CoreElement.fromGenerateOfflineMapParameterOverrides(
        coreGenerateOfflineMapParameterOverrides
    )
