package com.sytenix.raster

import com.sytenix.arcgisservices.ArcGISImageServiceInfo
import com.sytenix.internal.jni.CoreImageServiceRaster
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [Raster] from an image service.
 *
 * To add an [ImageServiceRaster] to a map, create a [RasterLayer] and add it to the [ArcGISMap]'s
 * basemap or operationalLayers collection.
 */
public class ImageServiceRaster internal constructor(
    internal val coreImageServiceRaster: CoreImageServiceRaster
) : Raster(coreImageServiceRaster) {

    /**
     * Creates a [ImageServiceRaster] object with the given URL.
     *
     * @param url the URL for the new raster.
     */
    public constructor(url: String) : this(CoreImageServiceRaster(url))

    /**
     * The URL for the raster.
     */
    public val url: String?
        @JvmName("getUrl")
        get() = coreImageServiceRaster.url

    /**
     * Gets or sets the mosaic rule which defines how individual images in the
     * ImageService are combined to create the service's visible image.
     */
    public var mosaicRule: MosaicRule?
        @JvmName("getMosaicRule")
        get() {
            // A non-null wrapper is cached on first read; if the core has no rule, nothing is
            // cached and the core is asked again next time.
            return _mosaicRule ?: MosaicRule.Factory.convertToPublic(coreImageServiceRaster.mosaicRule)
                ?.also { _mosaicRule = it }
        }
        @JvmName("setMosaicRule")
        set(value) {
            // The cache is updated before the core so a later read returns this exact instance;
            // null clears both.
            _mosaicRule = value
            coreImageServiceRaster.mosaicRule = value?.coreMosaicRule
        }
    private var _mosaicRule: MosaicRule? = null

    /**
     * The rendering rule which defines how this ImageService displays data.
     */
    public var renderingRule: RenderingRule?
        @JvmName("getRenderingRule")
        get() {
            // Same caching as mosaicRule: only a non-null wrapper is kept.
            return _renderingRule
                ?: RenderingRule.Factory.convertToPublic(coreImageServiceRaster.renderingRule)
                    ?.also { _renderingRule = it }
        }
        @JvmName("setRenderingRule")
        set(value) {
            _renderingRule = value
            coreImageServiceRaster.renderingRule = value?.coreRenderingRule
        }
    private var _renderingRule: RenderingRule? = null

    /**
     * Meta information about an ImageService.
     */
    public val serviceInfo: ArcGISImageServiceInfo
        @JvmName("getServiceInfo")
        get() {
            // Once cached, the core serviceInfo is not read again, so the same wrapper is returned
            // for the life of this raster.
            return _serviceInfo ?: ArcGISImageServiceInfo.Factory.convertToPublic(coreImageServiceRaster.serviceInfo)!!
                .also {
                    _serviceInfo = it
                }
        }
    private var _serviceInfo: ArcGISImageServiceInfo? = null

    /**
     * Static factory object
     */
    internal object Factory : WrappingFactory<CoreImageServiceRaster, ImageServiceRaster>(
        ::ImageServiceRaster
    )
}
