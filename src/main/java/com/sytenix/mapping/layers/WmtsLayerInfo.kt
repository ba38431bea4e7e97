package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreWMTSLayerInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A WMTS layer info contains information about a WMTS layer. It includes information such as
 * supported image formats, tile matrix sets, and styles.
 */
public class WmtsLayerInfo internal constructor(
    internal val coreWmtsLayerInfo: CoreWMTSLayerInfo
) {

    /**
     * A plain WrappingFactory, unlike the caching factory used by the layer classes.
     */
    internal object Factory : WrappingFactory<CoreWMTSLayerInfo, WmtsLayerInfo>(::WmtsLayerInfo)

    /**
     * A description of the layer.
     */
    public val description: String
        get() {
            return coreWmtsLayerInfo.description
        }

    /**
     * The ID used to reference this layer for requests made to the service.
     */
    public val id: String
        get() {
            return coreWmtsLayerInfo.id
        }

    /**
     * The image formats that this layer supports.
     */
    public val imageFormats: List<TileImageFormat>
        get() {
            // Each list getter converts the core collection again on every read; no converted copy
            // is kept here.
            return coreWmtsLayerInfo.imageFormats.convertToPublic()
        }

    /**
     * The keywords describing the layer.
     */
    public val keywords: List<String>
        get() {
            return coreWmtsLayerInfo.keywords.convertToPublic()
        }

    /**
     * The styles available for the layer.
     */
    public val styles: List<String>
        get() {
            return coreWmtsLayerInfo.styles.convertToPublic()
        }

    /**
     * The tile matrix sets available for the layer.
     */
    public val tileMatrixSets: List<WmtsTileMatrixSet>
        get() {
            // Elements are WmtsTileMatrixSet wrappers of the core's entries, and each one can be
            // passed to the WmtsLayer constructor.
            return coreWmtsLayerInfo.tileMatrixSets.convertToPublic()
        }

    /**
     * The title of the layer.
     */
    public val title: String
        get() {
            return coreWmtsLayerInfo.title
        }
}

internal val WmtsLayerInfo.coreElementForWmtsLayerInfo: CoreElement
    get() = run {
        // Exposes this layer info as a generic CoreElement built from its core object.
        CoreElement.fromWMTSLayerInfo(coreWmtsLayerInfo)
    }
