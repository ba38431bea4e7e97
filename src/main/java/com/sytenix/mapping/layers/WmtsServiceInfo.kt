package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMTSServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides WMTS service information.
 */
public class WmtsServiceInfo internal constructor(
    internal val coreWmtsServiceInfo: CoreWMTSServiceInfo
) {

    /** Wraps core objects in public instances. */
    internal object Factory : WrappingFactory<CoreWMTSServiceInfo, WmtsServiceInfo>(
        creator = ::WmtsServiceInfo
    )

    /** Description of the service. */
    public val description: String
        get() = coreWmtsServiceInfo.description

    /** List of keywords that describe the service. */
    public val keywords: List<String>
        get() = coreWmtsServiceInfo.keywords.convertToPublic()

    /** List of `WmtsLayerInfo`s. */
    public val layerInfos: List<WmtsLayerInfo>
        get() = coreWmtsServiceInfo.layerInfos.convertToPublic()

    /** List of `WmtsTileMatrixSet`s. */
    public val tileMatrixSets: List<WmtsTileMatrixSet>
        get() = coreWmtsServiceInfo.tileMatrixSets.convertToPublic()

    /** Title of the service. */
    public val title: String
        get() = coreWmtsServiceInfo.title

    /** WMTS version of the service. */
    public val version: String
        get() = coreWmtsServiceInfo.version
}
