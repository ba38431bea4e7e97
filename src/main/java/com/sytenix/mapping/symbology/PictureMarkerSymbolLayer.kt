package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Color
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureMarkerSymbolLayer
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * A marker symbol layer that renders points with a picture. The picture may be loaded from a URI
 * or created from an image.
 */
public class PictureMarkerSymbolLayer internal constructor(
    internal val corePictureMarkerSymbolLayer: CorePictureMarkerSymbolLayer
) : MarkerSymbolLayer(corePictureMarkerSymbolLayer), Loadable {

    /**
     * Cached Image property.
     */
    private var cachedImage: BitmapDrawable? = null

    /**
     * Implementation of the Loadable interface.
     */
    private val loadableDelegate = LoadableImplWithCore(corePictureMarkerSymbolLayer)

    /**
     * Creates a PictureMarkerSymbolLayer object using an image URI.
     *
     * @param uri The location of the image.
     */
    public constructor(uri: String) : this(CorePictureMarkerSymbolLayer(uri))

    /**
     * Retrieves or sets the tint color for the PictureMarkerSymbolLayer.
     */
    public var tintColor: Color
        get() = Color.Factory.convertToPublic(corePictureMarkerSymbolLayer.getTintColor())!!
        set(value) { corePictureMarkerSymbolLayer.setTintColor(value.coreColor) }

    /**
     * The URI of this PictureMarkerSymbolLayer image.
     */
    public val uri: String
        get() = corePictureMarkerSymbolLayer.getURI()

    /**
     * A BitmapDrawable representation of the image resource, or null if there is no image.
     * The result is cached once available.
     */
    public val image: BitmapDrawable?
        get() {
            // A null result is not stored, so every read goes back to the core layer until it
            // supplies an image. From then on the cached drawable is returned unchanged.
            if (cachedImage == null) {
                // The BitmapDrawable is built from the core image at most once per instance after
                // the image exists.
                cachedImage = corePictureMarkerSymbolLayer.getImage()?.let {
                    it.bitmapDrawable
                }
            }
            return cachedImage
        }

    /**
     * Creates a clone of this PictureMarkerSymbolLayer.
     *
     * @return The PictureMarkerSymbolLayer clone.
     */
    override fun clone(): PictureMarkerSymbolLayer =
        Factory.convertToPublic(corePictureMarkerSymbolLayer.clone() as CorePictureMarkerSymbolLayer)!!

    /**
     * The primary constructor is internal and the public constructor takes only a URI, so an
     * image-based layer is created through this companion.
     */
    public companion object {

        /**
         * Creates a PictureMarkerSymbolLayer with a BitmapDrawable image.
         *
         * @param image the BitmapDrawable image.
         * @return The generated PictureMarkerSymbolLayer
         */
        public fun createWithImage(image: BitmapDrawable): PictureMarkerSymbolLayer {
            // The core image is created from the drawable before the wrapper. The wrapper's
            // Loadable delegate then tracks the core layer built from it.
            return PictureMarkerSymbolLayer(CorePictureMarkerSymbolLayer(
                image.getCoreImage()
            )).also {
                // Seeding the cache means image returns the same drawable instance the caller
                // supplied, not a re-conversion of the core image.
                it.cachedImage = image
            }
        }
    }

    /**
     * Factory for wrapping core objects in PictureMarkerSymbolLayer objects.
     */
    internal object Factory : WrappingFactory<CorePictureMarkerSymbolLayer, PictureMarkerSymbolLayer>(
        ::PictureMarkerSymbolLayer
    )

    /**
     * The load status of the PictureMarkerSymbolLayer.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus

    /**
     * Loads the PictureMarkerSymbolLayer.
     */
    override suspend fun load() =  loadableDelegate.load()

    /**
     * Cancels the active attempt to load the PictureMarkerSymbolLayer if one is in progress.
     */
    override fun cancelLoad() =  loadableDelegate.cancelLoad()

    /**
     * Attempts to load the PictureMarkerSymbolLayer again.
     */
    override suspend fun retryLoad() =  loadableDelegate.retryLoad()

}
