package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Color
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreSymbol
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import java.util.concurrent.CancellationException

/**
 * Symbols are used to render items such as features, graphics, labels, and so on. Typically
 * you do not create a symbol directly, rather you use one of its specialized subclasses:
 * > `MarkerSymbol` : Used to render points of geometries.
 * > `LineSymbol`: Used to render Polylines of geometries.
 * > `FillSymbol`: Used to render Polygons of geometries.
 * > `TextSymbol`: Used to render textual labels.
 */
public sealed class Symbol(internal val coreSymbol: CoreSymbol): JsonSerializable {

    /**
     * Wraps the same core symbol, so toJson reflects the symbol's state at the time of each call.
     */
    private val jsonDelegate = JsonSerializableImpl(coreSymbol)

    /**
     * Creates a new Symbol that has the same values as this existing instance.
     */
    public abstract fun clone(): Symbol

    /**
     * Creates an image to be used as a swatch of this Symbol.
     * The width and height are set from `width` and `height` when both are given.
     * The `screenScale` determines the display dots per inch (DPI) for the image.
     * The size of the resulting image will depend on this value.
     *
     * @param screenScale The display dots per inch (DPI) for the image.
     * @param width The desired width in pixels.
     * @param height The desired height in pixels.
     * @param backgroundColor A background color for the image (default value is [Color.transparent]).
     */
    public suspend fun createSwatch(screenScale: Float, width: Float? = null, height: Float? = null, backgroundColor: Color = Color.transparent): Result<BitmapDrawable> {
        // Any exception becomes a failed Result, including the NullPointerException thrown by !!
        // when convertToPublic gives null.
        val result = runCatching {
            // The sized call is made only when both width and height are given. If only one is
            // set, both are ignored and the default swatch size is used.
            if (width != null && height != null) {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreSymbol.createSwatchWithImageSizeAsync(width, height, screenScale, backgroundColor.coreColor)
                )!!
            } else {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreSymbol.createSwatchAsync(backgroundColor.coreColor, screenScale)
                )!!
            }.await { coreElement -> coreElement.valueAsImage.bitmapDrawable }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Creates an image to be used as a swatch of this Symbol.
     * The width and height are set from `width` and `height`.
     * The `screenScale` determines the display dots per inch (DPI) for the image.
     * The size of the resulting image will depend on this value.
     *
     * @param screenScale The display dots per inch (DPI) for the image.
     * @param width The desired width in pixels.
     * @param height The desired height in pixels.
     * @param geometry A Geometry to use as a preview when required by the Symbol. For example, when
     * creating a swatch for a web style's marker that represents an arrow, the geometry could be a
     * polyline that determines the curves of the arrow.
     * @param backgroundColor A background color for the image (default value is [Color.transparent]).
     */
    public suspend fun createSwatch(screenScale: Float, width: Float, height: Float, geometry: Geometry, backgroundColor: Color = Color.transparent): Result<BitmapDrawable> {
        // The !! turns a null task into a failed Result rather than letting it escape the call.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbol.createSwatchWithGeometryAsync(
                    width,
                    height,
                    screenScale,
                    backgroundColor.coreColor,
                    geometry.coreGeometry
                )
            )!!.await { coreElement -> coreElement.valueAsImage.bitmapDrawable }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Converts a JSON representation of a symbol to a [Symbol] or returns null if the
     * JSON doesn't represent a valid symbol.
     */
    public companion object {
        /**
         * Any Throwable from parsing or conversion, including malformed JSON, gives null instead
         * of propagating.
         */
        public fun fromJsonOrNull(json: String): Symbol? = try {
            Symbol.Factory.convertToPublic(CoreSymbol.fromJSON(json))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * @suppress
     */
    public object Factory : SymbolFactory()

    /**
     * Equality is decided by the wrapped core symbols, so two wrappers around equal core symbols
     * are equal. Null or a non-Symbol always gives false.
     */
    override fun equals(other: Any?): Boolean = (other as? Symbol)?.let {
        coreSymbol == it.coreSymbol
    } ?: false

    /**
     * The core hash is narrowed with toInt, which keeps only its low 32 bits.
     */
    override fun hashCode(): Int = coreSymbol.hash.toInt()

    /**
     * @suppress
     */
    public override fun toJson(): String = jsonDelegate.toJson()

    /**
     * @suppress
     */
    internal val objectType get() = SymbolType.Factory.convertToPublic(coreSymbol.objectType)

    /**
     * @suppress
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    /**
     * Converted on first read and cached in _unknownJson. Later reads return that same map
     * instance, so edits made through it are not replaced by a fresh conversion.
     */
    internal val unknownJson: MutableMap<String, Any>
        get() = _unknownJson ?: coreSymbol.unknownJSON.convertToPublic<String, Any>().also { _unknownJson = it }

    /**
     * @suppress
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    /**
     * Cached in _unsupportedJson in the same way as unknownJson. The core conversion runs only
     * while the cache is null.
     */
    internal val unsupportedJson: MutableMap<String, Any>
        get() = _unsupportedJson ?: coreSymbol.unsupportedJSON.convertToPublic<String, Any>()
            .also { _unsupportedJson = it }

}
