package com.sytenix.mapping.view

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Polygon
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreImageFrame
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An image frame, created from a URI or from an image, with an extent or a quadrilateral.
 */
public class ImageFrame internal constructor(
    internal val coreImageFrame: CoreImageFrame
) : Loadable by LoadableImplWithCore(coreImageFrame) {

    /**
     * Create an image frame with the given URI.
     *
     */
    public constructor(uri: String) : this(CoreImageFrame(uri))

    /**
     * Create an image frame with the given URI and extent.
     *
     */
    public constructor(uri: String, extent: Envelope) : this(
        CoreImageFrame(uri, extent.coreEnvelope)
    ) {
        // Seeds the cache so extent returns the caller's envelope instead of converting one from
        // the core.
        _extent = extent
    }

    /**
     * Create an image frame with the given URI and quadrilateral.
     *
     */
    public constructor(uri: String, quadrilateral: Polygon) : this(
        CoreImageFrame(uri, quadrilateral.corePolygon)
    ) {
        // Seeds the cache so quadrilateral returns the caller's polygon.
        _quadrilateral = quadrilateral
    }

    /**
     * Null is never cached, so while the core has no extent each read asks it again.
     */
    private var _extent: Envelope? = null

    /**
     * The full extent of an image.
     *
     */
    public val extent: Envelope?
        get() = _extent ?: Envelope.Factory.convertToPublic(coreImageFrame.extent).also {
            // Once converted, the same Envelope is returned on later reads.
            _extent = it
        }

    /**
     * Holds either the caller's drawable or the one first converted from the core image.
     */
    private var _image: BitmapDrawable? = null

    /**
     * The image as a [BitmapDrawable], or null if there is none.
     *
     */
    public val image: BitmapDrawable?
        get() = _image ?: (coreImageFrame.image?.bitmapDrawable).also {
            // A missing image stores null, so the core is checked again on the next read.
            _image = it
        }

    /**
     * Null is never cached, so while the core has no quadrilateral each read asks it again.
     */
    private var _quadrilateral: Polygon? = null

    /**
     * The quadrilateral of an image.
     *
     */
    public val quadrilateral: Polygon?
        get() = _quadrilateral ?: Polygon.Factory.convertToPublic(coreImageFrame.quadrilateral).also {
            _quadrilateral = it
        }

    /**
     * The URI of an image.
     *
     */
    public val uri: String
        get() = coreImageFrame.uri

    public companion object {
        /**
         * Creates an image frame with image and extent.
         *
         */
        public fun createWithImageAndExtent(
            image: BitmapDrawable,
            extent: Envelope
        ): ImageFrame {
            // Both factories wrap the core frame first, then fill the caches with the caller's own
            // objects.
            return ImageFrame(
                CoreImageFrame(
                    image.coreImage,
                    extent.coreEnvelope
                )
            ).also {
                // Set after construction because the private core constructor cannot take the
                // public objects.
                it._image = image
                it._extent = extent
            }
        }

        /**
         * Creates an image frame with the image and quadrilateral.
         *
         */
        public fun createWithImageAndQuadrilateral(
            image: BitmapDrawable,
            quadrilateral: Polygon,
        ): ImageFrame {
            return ImageFrame(
                CoreImageFrame(
                    image.coreImage,
                    quadrilateral.corePolygon
                )
            ).also {
                it._image = image
                it._quadrilateral = quadrilateral
            }
        }
    }

    /**
     * Wraps an existing core frame; its caches start empty and fill on first read.
     */
    internal object Factory :
        WrappingFactory<CoreImageFrame, ImageFrame>(::ImageFrame)
}
