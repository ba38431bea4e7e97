package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Color
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.platformextensions.getCoreImage
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * A fill symbol layer that renders polygons with a picture. The picture may be loaded from a URI
 * or created from an image.
 */
public class PictureFillSymbolLayer internal constructor(internal val corePictureFillSymbolLayer: CorePictureFillSymbolLayer) : FillSymbolLayer(corePictureFillSymbolLayer), Loadable {

    /**
     * Cached Image property
     */
    private var cachedImage: BitmapDrawable? = null

    /**
     * Implementation of the Loadable interface
     */
    private val loadableDelegate = LoadableImplWithCore(corePictureFillSymbolLayer)

    /**
     * Creates a PictureFillSymbolLayer object from the image at the given URI.
     *
     * @param uri The URI to the image location.
     */
    public constructor(uri: String) : this(CorePictureFillSymbolLayer(uri))

    /**
     * The tint color for the PictureFillSymbolLayer.
     */
    public var tintColor: Color
        get() = Color.Factory.convertToPublic(corePictureFillSymbolLayer.getTintColor())!!
        set(value) { corePictureFillSymbolLayer.setTintColor(value.coreColor) }

    /**
     * The URI of this PictureFillSymbolLayer image.
     */
    public val uri: String
        get() = corePictureFillSymbolLayer.getURI()

    /**
     * A BitmapDrawable as a representation of the image resource, or null if there is no image.
     * The result is cached once available.
     */
    public val image: BitmapDrawable?
        get() {
            // A null result is not stored, so each read asks the core layer again until it returns
            // an image. Once set, the same drawable is returned on every later read.
            if (cachedImage == null) {
                // The core image is converted to a BitmapDrawable at most once per instance after
                // it exists, not on every read.
                cachedImage = corePictureFillSymbolLayer.getImage()?.let {
                    it.bitmapDrawable
                }
            }
            return cachedImage
        }

    /**
     * Creates a clone of this PictureFillSymbolLayer object.
     *
     * @return The PictureFillSymbolLayer clone.
     */
    override fun clone(): PictureFillSymbolLayer =
        Factory.convertToPublic(corePictureFillSymbolLayer.clone() as CorePictureFillSymbolLayer)!!

    /**
     * The primary constructor is internal and the public one takes only a URI, so building from a
     * drawable goes through this companion.
     */
    public companion object {

        /**
         * Creates a PictureFillSymbolLayer from a BitmapDrawable object.
         *
         * @param image Bitmap to be rendered in the layer.
         * @return The PictureFillSymbolLayer object created.
         */
        public fun createWithImage(image: BitmapDrawable): PictureFillSymbolLayer {
            // The core image is built from the drawable first. The new wrapper's Loadable delegate
            // is then bound to the core layer made from it.
            return PictureFillSymbolLayer(CorePictureFillSymbolLayer(
                image.getCoreImage()
            )).also {
                // Seeding the cache makes image return the caller's own drawable instance instead
                // of a fresh conversion of the core image.
                it.cachedImage = image
            }
        }

    }

    /**
     * Factory for wrapping core objects in PictureFillSymbolLayer objects.
     */
    internal object Factory : WrappingFactory<CorePictureFillSymbolLayer, PictureFillSymbolLayer>(
        ::PictureFillSymbolLayer
    )

    /**
     * The load status of the PictureFillSymbolLayer.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus

    /**
     * Loads the PictureFillSymbolLayer.
     */
    override suspend fun load() = loadableDelegate.load()

    /**
     * Cancels the active attempt to load the PictureFillSymbolLayer if one is in progress.
     */
    override fun cancelLoad() = loadableDelegate.cancelLoad()

    /**
     * Attempts to load the PictureFillSymbolLayer again.
     */
    override suspend fun retryLoad() = loadableDelegate.retryLoad()

}
