package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOGCFeatureServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The service information for an OGC feature service.
 */
public class OgcFeatureServiceInfo(internal val coreOgcFeatureServiceInfo: CoreOGCFeatureServiceInfo) {

    /**
     * The description of the service.
     */
    public val description: String get() = coreOgcFeatureServiceInfo.description

    /**
     * A list of the available layers of the service.
     */
    public val featureCollectionInfos: List<OgcFeatureCollectionInfo> get() = coreOgcFeatureServiceInfo.featureCollectionInfos.convertToPublic()

    /**
     * The service title property.
     */
    public val title: String get() = coreOgcFeatureServiceInfo.title

    /**
     * Nothing here is cached. Each read goes to the core object, and featureCollectionInfos builds
     * a new converted list every time.
     */
    internal object Factory : WrappingFactory<CoreOGCFeatureServiceInfo, OgcFeatureServiceInfo>(::OgcFeatureServiceInfo)
}
