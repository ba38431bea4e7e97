package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters to download a preplanned offline map.
 */
public class DownloadPreplannedOfflineMapParameters internal constructor(
    internal val coreDownloadPreplannedOfflineMapParameters: CoreDownloadPreplannedOfflineMapParameters,
) {
    /**
     * Create default parameters.
     */
    public constructor() : this(
        coreDownloadPreplannedOfflineMapParameters = CoreDownloadPreplannedOfflineMapParameters()
    )

    /**
     * Create parameters from the given preplanned map area.
     *
     * @param preplannedMapArea the specific map area.
     */
    public constructor(preplannedMapArea: PreplannedMapArea) : this(
        coreDownloadPreplannedOfflineMapParameters = CoreDownloadPreplannedOfflineMapParameters(
            preplannedMapArea.corePreplannedMapArea,
        )
    ) {
        // Keeps the caller's area so the getter returns this same instance rather than converting
        // the core area again.
        this._preplannedMapArea = preplannedMapArea
    }

    /**
     * Whether the download continues when errors occur.
     */
    public var continueOnErrors: Boolean
        get() = coreDownloadPreplannedOfflineMapParameters.continueOnErrors
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.continueOnErrors = value
        }
    /**
     * Whether the basemap is included in the download.
     */
    public var includeBasemap: Boolean
        get() = coreDownloadPreplannedOfflineMapParameters.includeBasemap
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.includeBasemap = value
        }

    /**
     * The map area.
     */
    public var preplannedMapArea: PreplannedMapArea?
        get() = _preplannedMapArea ?: PreplannedMapArea.Factory.convertToPublic(
            coreDownloadPreplannedOfflineMapParameters.preplannedMapArea
        ).also { _preplannedMapArea = it }
        set(value) {
            // The cached wrapper and the core object are set together so the getter and the core
            // agree. A null value clears both.
            _preplannedMapArea = value
            coreDownloadPreplannedOfflineMapParameters.preplannedMapArea = value?.corePreplannedMapArea
        }

    /**
     * The directory of a reference basemap.
     *
     * @see referenceBasemapFilename
     */
    public var referenceBasemapDirectory: String?
        get() = coreDownloadPreplannedOfflineMapParameters.referenceBasemapDirectory
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.referenceBasemapDirectory = value
        }

    /**
     * The file name of a reference basemap.
     *
     * @see referenceBasemapDirectory
     */
    public var referenceBasemapFilename: String
        get() = coreDownloadPreplannedOfflineMapParameters.referenceBasemapFilename
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.referenceBasemapFilename = value
        }

    /**
     * How the offline map is updated.
     */
    public var updateMode: PreplannedUpdateMode
        get() = PreplannedUpdateMode.Factory.convertToPublic(
            coreDownloadPreplannedOfflineMapParameters.updateMode
        )
        set(value) {
            // Only the core value is stored, so each read of updateMode builds its result by
            // converting again.
            coreDownloadPreplannedOfflineMapParameters.updateMode = value.corePreplannedUpdateMode
        }


    /**
     * Null here means the area has not been read yet. While the core has no area, the getter stays
     * null and converts again on every read.
     */
    private var _preplannedMapArea: PreplannedMapArea? = null

    /**
     * Wrappers built here from an existing core object start with no cached area. They fill it
     * lazily from the core.
     */
    internal object Factory :
        WrappingFactory<CoreDownloadPreplannedOfflineMapParameters, DownloadPreplannedOfflineMapParameters>(
            ::DownloadPreplannedOfflineMapParameters
        )
}
