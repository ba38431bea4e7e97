package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureFillSymbol
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A symbol for filling polygon geometries with an image.
 */
public class PictureFillSymbol internal constructor(
    internal val corePictureFillSymbol: CorePictureFillSymbol,
    addToCache: Boolean
) : FillSymbol(corePictureFillSymbol), Loadable by LoadableImplWithCore(corePictureFillSymbol) {

    /**
     * Cached drawable. While it is null, getImage reads from the core again, so a symbol without
     * an image converts on every call.
     */
    private var _image: BitmapDrawable? = null

    override fun clone(): PictureFillSymbol {
        // The return type is narrowed to PictureFillSymbol. The cast relies on the core clone
        // keeping the picture fill type.
        return Factory.convertToPublic(corePictureFillSymbol.clone() as CorePictureFillSymbol)!!
    }

    /**
     * Runs for every constructor, because the secondary constructors and createWithImage all
     * delegate to the primary one.
     */
    init {
        if (addToCache) {
            Factory.cache(corePictureFillSymbol, this)
        }
    }

    /** Initializes a new default picture fill symbol.
     */
    public constructor() : this(CorePictureFillSymbol(), true)

    /** Creates a PictureFillSymbol from the image at the [url] you provide.
     */
    public constructor(url: String) : this(CorePictureFillSymbol(url), true)

    /**
     * Equality compares the core objects, not the wrappers, so two wrappers around one core symbol
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PictureFillSymbol) {
            corePictureFillSymbol == other.corePictureFillSymbol
        } else {
            false
        }
    }

    /**
     * The rotation angle of the symbol.
     */
    public fun getAngle(): Double = corePictureFillSymbol.getAngle()
    public fun setAngle(angle: Double) { corePictureFillSymbol.setAngle(angle) }

    /**
     * The image of the symbol, read from the core symbol on first access.
     */
    public fun getImage(): BitmapDrawable? {
        if (_image == null) {
            // Converted only once; later reads return this same drawable.
            _image = corePictureFillSymbol.getImage()?.bitmapDrawable
        }
        return _image
    }


    /**
     * The height of the symbol.
     */
    public fun getHeight(): Float = corePictureFillSymbol.getHeight()
    public fun setHeight(height: Float) { corePictureFillSymbol.setHeight(height) }

    /**
     * The horizontal offset of the symbol's origin.
     */
    public fun getOffsetX(): Double = corePictureFillSymbol.getOffsetX()
    public fun setOffsetX(offsetX: Double) { corePictureFillSymbol.setOffsetX(offsetX) }

    /**
     * The vertical offset of the symbol's origin.
     */
    public fun getOffsetY(): Double = corePictureFillSymbol.getOffsetY()
    public fun setOffsetY(offsetY: Double) { corePictureFillSymbol.setOffsetY(offsetY) }

    /**
     * The opacity of the symbol.
     */
    public fun getOpacity(): Float = corePictureFillSymbol.getOpacity()
    public fun setOpacity(opacity: Float) { corePictureFillSymbol.setOpacity(opacity) }

    /**
     * The horizontal scale factor.
     */
    public fun getScaleX(): Double = corePictureFillSymbol.getScaleX()
    public fun setScaleX(scaleX: Double) { corePictureFillSymbol.setScaleX(scaleX) }

    /**
     * The vertical scale factor.
     */
    public fun getScaleY(): Double = corePictureFillSymbol.getScaleY()
    public fun setScaleY(scaleY: Double) { corePictureFillSymbol.setScaleY(scaleY) }

    /**
     * The URL of the image for the symbol.
     */
    public fun getUrl(): String = corePictureFillSymbol.getURL()

    /**
     * The width of the symbol.
     */
    public fun getWidth(): Float = corePictureFillSymbol.getWidth()
    public fun setWidth(width: Float) { corePictureFillSymbol.setWidth(width) }


    /**
     * Converts the PictureFillSymbol into a MultilayerPolygonSymbol.
     */
    public fun toMultilayerSymbol(): MultilayerPolygonSymbol {
        // The core call produces a separate multilayer polygon symbol. It is wrapped through the
        // polygon factory so its cache holds it.
        return MultilayerPolygonSymbol.Factory.convertToPublic(corePictureFillSymbol.toMultilayerSymbol())!!
    }

    public object Factory : WrapperCachingFactory<CorePictureFillSymbol, PictureFillSymbol>(::PictureFillSymbol)

    public companion object {

        /**
         * Creates a PictureFillSymbol object using the provided bitmap [image] object.
         */
        public fun createWithImage(image: BitmapDrawable): PictureFillSymbol {
            // Caches the caller's drawable, so getImage returns that same instance instead of
            // converting the core image back.
            return PictureFillSymbol(CorePictureFillSymbol(image.coreImage), true).apply {
                this._image = image
            }
        }

    }

}
