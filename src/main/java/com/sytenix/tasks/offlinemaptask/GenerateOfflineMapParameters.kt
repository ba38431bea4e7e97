package com.sytenix.tasks.offlinemaptask

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreGenerateOfflineMapParameters
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.exportvectortiles.EsriVectorTilesDownloadOption
import com.sytenix.tasks.geodatabase.AttachmentSyncDirection

/**
 * Configuration options supported by a [GenerateOfflineMapJob] when generating an offline map using
 * [OfflineMapTask.generateOfflineMap].
 */
public class GenerateOfflineMapParameters(
    coreGenerateOfflineMapParameters: CoreGenerateOfflineMapParameters
) {

    /**
     * Constructs a [GenerateOfflineMapParameters] object with default values.
     */
    public constructor() : this(
        coreGenerateOfflineMapParameters = CoreGenerateOfflineMapParameters()
    )

    /**
     * Constructs a [GenerateOfflineMapParameters] object with the specified [areaOfInterest] and scale constraints.
     * A null, NaN or negative scale is passed on as 0.0.
     */
    public constructor(
        areaOfInterest: Geometry,
        minScale: Double? = null,
        maxScale: Double? = null
    ) : this(
        coreGenerateOfflineMapParameters = CoreGenerateOfflineMapParameters(areaOfInterest.coreGeometry, (minScale
            ?.takeIf { !it.isNaN() && !(it < 0.0) }
            ?: 0.0
            ), (maxScale
            ?.takeIf { !it.isNaN() && !(it < 0.0) }
            ?: 0.0)
        )
    ) {
        // Keeps the caller's geometry so that reading areaOfInterest returns this same instance
        // instead of converting the core geometry again.
        _areaOfInterest = areaOfInterest
    }

    /**
     * The [CoreGenerateOfflineMapParameters] object used to create [GenerateOfflineMapParameters].
     */
    internal val coreGenerateOfflineMapParameters: CoreGenerateOfflineMapParameters = coreGenerateOfflineMapParameters

    /**
     * Cache for the public geometry. Null here means nothing is cached yet, so if the conversion
     * yields null, every read converts again.
     */
    private var _areaOfInterest: Geometry? = null
    /**
     * The area of interest that defines the extent for which the web map should be taken offline.
     */
    public var areaOfInterest: Geometry?
        get() = _areaOfInterest ?: Geometry.Factory.convertToPublic(coreGenerateOfflineMapParameters.areaOfInterest).also { _areaOfInterest = it }
        set(value) {
            // Cache and core object are updated together. Assigning null clears both, so the next
            // read goes back to the core value.
            _areaOfInterest = value
            coreGenerateOfflineMapParameters.areaOfInterest = value?.coreGeometry
        }

    /**
     * The direction used to synchronize attachments.
     */
    public var attachmentSyncDirection: AttachmentSyncDirection
        get() = AttachmentSyncDirection.Factory.convertToPublic(coreGenerateOfflineMapParameters.attachmentSyncDirection)
        set(value) {
            // Properties without a cache write straight to the core object, so every read reflects
            // its current state.
            coreGenerateOfflineMapParameters.attachmentSyncDirection = value.coreAttachmentSyncDirection
        }

    /**
     * Determines whether the task should continue processing when it encounters errors or not.
     *
     * Errors that were encountered are retrieved by using the
     * [GenerateOfflineMapResult.layerErrors] and [GenerateOfflineMapResult.tableErrors] dictionaries.
     */
    public var continueOnErrors: Boolean
        get() = coreGenerateOfflineMapParameters.continueOnErrors
        set(value) {
            coreGenerateOfflineMapParameters.continueOnErrors = value
        }

    /**
     * A row filter used to restrict the rows found in geodatabases generated offline.
     *
     * See [DestinationTableRowFilter] for more information.
     */
    public var destinationTableRowFilter: DestinationTableRowFilter
        get() = DestinationTableRowFilter.Factory.convertToPublic(coreGenerateOfflineMapParameters.destinationTableRowFilter)
        set(value) {
            coreGenerateOfflineMapParameters.destinationTableRowFilter = value.coreDestinationTableRowFilter
        }

    /**
     * The vector tiles download option used to download vector tiles as vector or raster.
     *
     * See [EsriVectorTilesDownloadOption] for more information.
     */
    public var esriVectorTilesDownloadOption: EsriVectorTilesDownloadOption
        get() = EsriVectorTilesDownloadOption.Factory.convertToPublic(coreGenerateOfflineMapParameters.esriVectorTilesDownloadOption)
        set(value) {
            coreGenerateOfflineMapParameters.esriVectorTilesDownloadOption = value.coreEsriVectorTilesDownloadOption
        }

    /**
     * Determines whether the reference basemap file is included in the take map offline results.
     *
     * The file is given by the [referenceBasemapFilename]
     * and [referenceBasemapDirectory] properties.
     */
    public var includeBasemap: Boolean
        get() = coreGenerateOfflineMapParameters.includeBasemap
        set(value) {
            coreGenerateOfflineMapParameters.includeBasemap = value
        }

    /**
     * Cache for the public item info, filled on the first read or by the setter. A null conversion
     * is not cached.
     */
    private var _itemInfo: OfflineMapItemInfo? = null
    /**
     * The offline map item information used to describe the generated map.
     *
     * See [OfflineMapItemInfo] for more information.
     */
    public var itemInfo: OfflineMapItemInfo?
        get() = _itemInfo ?: OfflineMapItemInfo.Factory.convertToPublic(coreGenerateOfflineMapParameters.itemInfo).also { _itemInfo = it }
        set(value) {
            // Keeps the cache and the core value in step; otherwise the getter would return a
            // stale object after a new one is set.
            _itemInfo = value
            coreGenerateOfflineMapParameters.itemInfo = value?.coreOfflineMapItemInfo
        }

    /**
     * The largest scale constraint of the mobile map package.
     * Null when the stored scale is zero or less, or NaN; a null, NaN or negative value is stored as 0.0.
     */
    public var maxScale: Double?
        get() = coreGenerateOfflineMapParameters.maxScale.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) {
            // Null, NaN and negative values are all stored as 0.0, which the getter reports as
            // null. Example: setting -5.0 stores 0.0 and reads back null, while 2500.0 reads back
            // 2500.0.
            coreGenerateOfflineMapParameters.maxScale = value?.takeIf { !it.isNaN() && !(it < 0.0) } ?: 0.0
        }

    /**
     * The smallest scale constraint of the mobile map package.
     * Null when the stored scale is zero or less, or NaN; a null, NaN or negative value is stored as 0.0.
     */
    public var minScale: Double?
        get() = coreGenerateOfflineMapParameters.minScale.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) {
            // Same rule as maxScale: 0.0 stands for no constraint, so setting null, NaN or a
            // negative value reads back as null.
            coreGenerateOfflineMapParameters.minScale = value?.takeIf { !it.isNaN() && !(it < 0.0) } ?: 0.0
        }

    /**
     * Determines how online-only services in the web map are handled when the offline map is generated.
     */
    public var onlineOnlyServicesOption: OnlineOnlyServicesOption
        get() = OnlineOnlyServicesOption.Factory.convertToPublic(coreGenerateOfflineMapParameters.onlineOnlyServicesOption)
        set(value) {
            coreGenerateOfflineMapParameters.onlineOnlyServicesOption = value.coreOnlineOnlyServicesOption
        }

    /**
     * The directory containing the reference basemap file. This is used when [includeBasemap]
     * is true.
     */
    public var referenceBasemapDirectory: String?
        get() = coreGenerateOfflineMapParameters.referenceBasemapDirectory
        set(value) {
            // Unlike referenceBasemapFilename, the directory accepts null and is passed on to the
            // core object as null.
            coreGenerateOfflineMapParameters.referenceBasemapDirectory = value
        }

    /**
     * The name of the reference basemap file.  This is to be used when
     * [includeBasemap] is true.
     */
    public var referenceBasemapFilename: String
        get() = coreGenerateOfflineMapParameters.referenceBasemapFilename
        set(value) {
            coreGenerateOfflineMapParameters.referenceBasemapFilename = value
        }

    /**
     * The option used to specify which layers have their attachments downloaded with the layer data.
     *
     * See [ReturnLayerAttachmentOption] for more information.
     */
    public var returnLayerAttachmentOption: ReturnLayerAttachmentOption
        get() = ReturnLayerAttachmentOption.Factory.convertToPublic(coreGenerateOfflineMapParameters.returnLayerAttachmentOption)
        set(value) {
            coreGenerateOfflineMapParameters.returnLayerAttachmentOption = value.coreReturnLayerAttachmentOption
        }

    /**
     * Determines whether the task should generate schema only for editable layers.
     */
    public var returnSchemaOnlyForEditableLayers: Boolean
        get() = coreGenerateOfflineMapParameters.returnSchemaOnlyForEditableLayers
        set(value) {
            coreGenerateOfflineMapParameters.returnSchemaOnlyForEditableLayers = value
        }

    /**
     * The update mode specifies whether the offline map is synced with the feature services or not.
     *
     * See [GenerateOfflineMapUpdateMode] for more information.
     */
    public var updateMode: GenerateOfflineMapUpdateMode
        get() = GenerateOfflineMapUpdateMode.Factory.convertToPublic(coreGenerateOfflineMapParameters.updateMode)
        set(value) {
            coreGenerateOfflineMapParameters.updateMode = value.coreGenerateOfflineMapUpdateMode
        }

    /**
     * Determines whether definition expressions on layers in the web map are respected.
     */
    public var isDefinitionExpressionFilterEnabled: Boolean
        get() = coreGenerateOfflineMapParameters.isDefinitionExpressionFilterEnabled
        set(value) {
            coreGenerateOfflineMapParameters.isDefinitionExpressionFilterEnabled = value
        }

    /**
     * Wraps an existing core object. The wrapper keeps that object itself, so its setters change
     * it in place rather than a copy.
     */
    internal object Factory : WrappingFactory<CoreGenerateOfflineMapParameters, GenerateOfflineMapParameters>(::GenerateOfflineMapParameters)
}
