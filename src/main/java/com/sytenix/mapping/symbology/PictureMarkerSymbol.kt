package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureMarkerSymbol
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents a point symbol that is displayed using a picture. The picture may be loaded from a URL
 * or created from an image.
 */
public class PictureMarkerSymbol internal constructor(
    internal val corePictureMarkerSymbol: CorePictureMarkerSymbol,
    addToCache: Boolean
) : MarkerSymbol(corePictureMarkerSymbol), Loadable {

    /**
     * Creates a PictureMarkerSymbol.
     */
    public constructor() : this(
        corePictureMarkerSymbol = CorePictureMarkerSymbol(),
        addToCache = true
    )

    /**
     * Creates a PictureMarkerSymbol for the specified url.
     *
     * @param url The location of the image.
     */
    public constructor(url: String) : this(
        corePictureMarkerSymbol = CorePictureMarkerSymbol(url),
        addToCache = true
    )

    /**
     * The height of the PictureMarkerSymbol.
     */
    public var height: Float
        get() = corePictureMarkerSymbol.getHeight()
        set(value) { corePictureMarkerSymbol.setHeight(value) }

    /**
     * The opacity of the PictureMarkerSymbol's picture.
     */
    public var opacity: Float
        get() = corePictureMarkerSymbol.getOpacity()
        set(value) { corePictureMarkerSymbol.setOpacity(value) }

    /**
     * The URL used to retrieve the image for the symbol.
     */
    public val url: String
        get() = corePictureMarkerSymbol.getURL()

    /**
     * The width of the PictureMarkerSymbol.
     */
    public var width: Float
        get() = corePictureMarkerSymbol.getWidth()
        set(value) { corePictureMarkerSymbol.setWidth(value) }

    /**
     * The image that will be used as the symbol, or null if there is no image.
     * The result is cached once available.
     */
    public val image: BitmapDrawable?
        get() {
            // Nothing is cached while the core symbol has no image, so each read queries it again.
            // After the first non-null result, that drawable is kept and returned on every read.
            if (cachedImage == null) {
                // The conversion from the core image runs at most once per instance after an image
                // exists.
                cachedImage = corePictureMarkerSymbol.getImage()?.let {
                    it.bitmapDrawable
                }
            }
            return cachedImage
        }

    /**
     * Cache of image property.
     */
    private var cachedImage: BitmapDrawable? = null

    /**
     * Implementation of the Loadable interface
     */
    private val loadableDelegate = LoadableImplWithCore(corePictureMarkerSymbol)

    /**
     * Kotlin runs initializers in declaration order, so cachedImage and loadableDelegate are
     * already set when this block runs. The instance is therefore complete before it is
     * registered.
     */
    init {
        // Both public constructors and createWithImage pass true. Only a caller of the internal
        // constructor can skip registration.
        if (addToCache) {
            // Registering this wrapper under its core object lets Factory hand back this same
            // instance for that core instead of building another wrapper.
            Factory.cache(corePictureMarkerSymbol, this)
        }
    }

    /**
     * The load status of the PictureMarkerSymbol.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus

    /**
     * Loads the PictureMarkerSymbol.
     */
    override suspend fun load() = loadableDelegate.load()

    /**
     * Cancels the active attempt to load the PictureMarkerSymbol if one is in progress.
     */
    override fun cancelLoad() = loadableDelegate.cancelLoad()

    /**
     * Attempts to load the PictureMarkerSymbol again.
     */
    override suspend fun retryLoad() = loadableDelegate.retryLoad()

    /**
     * Creates a clone of this PictureMarkerSymbol.
     *
     * @return The created PictureMarkerSymbol
     */
    override fun clone(): PictureMarkerSymbol =
        Factory.convertToPublic(corePictureMarkerSymbol.clone() as CorePictureMarkerSymbol)!!

    /**
     * Converts the PictureMarkerSymbol to a MultilayerPointSymbol.
     *
     * @return The created MultilayerPointSymbol
     */
    public fun toMultilayerSymbol(): MultilayerPointSymbol =
        MultilayerPointSymbol.Factory.convertToPublic(corePictureMarkerSymbol.toMultilayerSymbol())!!

    /**
     * Equality follows the core object alone. Two wrappers over the same core symbol compare equal
     * even if their cachedImage values differ.
     */
    override fun equals(other: Any?): Boolean =
        other is PictureMarkerSymbol &&
            corePictureMarkerSymbol == other.corePictureMarkerSymbol

    public companion object {
        // public functions
        /**
         * Creates and returns a PictureMarkerSymbol with a BitmapDrawable image.
         *
         * @param image the BitmapDrawable image to set to the PictureMarkerSymbol.
         *
         * @return the PictureMarkerSymbol.
         */
        public fun createWithImage(image: BitmapDrawable): PictureMarkerSymbol =
            PictureMarkerSymbol(
                corePictureMarkerSymbol = CorePictureMarkerSymbol(image.getCoreImage()),
                addToCache = true
            ).also {
                // Seeding the cache makes image return the drawable passed in rather than a new
                // conversion of the core image. It is set after the init block has already
                // registered the instance.
                it.cachedImage = image
            }
    }

    /**
     * Caching factory for creating PictureMarkerSymbol objects.
     */
    internal object Factory : WrapperCachingFactory<CorePictureMarkerSymbol, PictureMarkerSymbol>(
        ::PictureMarkerSymbol
    )
}
