package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGeodatabaseDeltaInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The geodatabase delta information. Generally, the delta information is used to update the data
 * and the attachments contained in feature layers.
 */
public class GeodatabaseDeltaInfo(
    internal val coreGeodatabaseDeltaInfo: CoreGeodatabaseDeltaInfo
) {

    /**
     * Gets the Feature service's URL.
     */
    public val featureServiceUrl: String
        get() = coreGeodatabaseDeltaInfo.featureServiceURL

    /**
     * Gets the path to the geodatabase.
     */
    public val geodatabasePath: String
        get() = coreGeodatabaseDeltaInfo.geodatabasePath

    /**
     * Gets the path to the downloaded delta. The downloaded delta is the description of on-server
     * edits that need to be applied to the local geodatabase.
     */
    public val downloadDeltaPath: String?
        get() = coreGeodatabaseDeltaInfo.downloadDeltaPath

    /**
     * Gets the path to the uploaded delta. The uploaded delta is the description of local edits
     * that need to be applied to the service.
     */
    public val uploadDeltaPath: String?
        get() = coreGeodatabaseDeltaInfo.uploadDeltaPath

    /**
     * Wraps a core delta info through the public constructor. The wrapper keeps no copies: each
     * property above reads the core object on every access, and either delta path may be null.
     */
    public object Factory : WrappingFactory<CoreGeodatabaseDeltaInfo, GeodatabaseDeltaInfo>(::GeodatabaseDeltaInfo)
}
