package com.sytenix.portal

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreLoadableImage
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an image that has its data stored externally on a server. A LoadableImage can be
 * loaded asynchronously with the `load` method and cancelled with the `cancelLoad` method.
 */
class LoadableImage internal constructor(internal val coreLoadableImage: CoreLoadableImage) :
    Loadable by LoadableImplWithCore(coreLoadableImage) {

    /**
     * Initialize a LoadableImage with a [uri].
     */
    constructor(uri: String) : this(CoreLoadableImage(uri)) {
        // Stored so the uri getter returns this exact string instead of the one reported by the
        // underlying image.
        _uri = uri
    }

    /**
     * Holds the underlying [BitmapDrawable] keeping it once it gets loaded.
     */
    private var _image: BitmapDrawable? = null

    /**
     * Holds the URI, keeping it once it has been read.
     */
    private var _uri: String? = null

    /**
     * The [BitmapDrawable] assigned after loading the image.
     */
    public val image: BitmapDrawable?
        get() {
            // A null result is not cached, so reads retry until the image loads; the first
            // non-null drawable is then kept and reused.
            return _image ?: coreLoadableImage.image?.bitmapDrawable.also { _image = it }
        }

    /**
     * The URI passed to the constructor, otherwise the one reported by the underlying image.
     */
    public val uri: String?
        get() {
            // Same caching as image: only a non-null URI is kept.
            return _uri ?: coreLoadableImage.uri.also { _uri = it }
        }

    /**
     * Create a LoadableImage with an image that resides on the client.
     */
    public companion object {
        public fun createWithImage(image: BitmapDrawable): LoadableImage {
            val loadableImage = LoadableImage(CoreLoadableImage(image.coreImage))
            // Seeding the cache makes image return the caller's drawable instead of one converted
            // back from the core image.
            loadableImage._image = image
            return loadableImage
        }
    }

    /**
     * Factory to create LoadableImage objects.
     */
    internal object Factory : WrappingFactory<CoreLoadableImage, LoadableImage>(::LoadableImage)
}
