package com.sytenix.raster

import com.sytenix.internal.jni.CoreRasterFunction
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Raster function definition.
 */
public class RasterFunction internal constructor(
    @get:JvmSynthetic
    internal val coreRasterFunction: CoreRasterFunction
) {
    /**
     * The raster function arguments.
     */
    public val arguments: RasterFunctionArguments
        get() {
            // The first read converts the core arguments and caches them, so every caller gets the
            // same wrapper and sees edits made through it.
            return _arguments
                ?: RasterFunctionArguments.Factory.convertToPublic(coreRasterFunction.arguments)!!
                    .also { _arguments = it }
        }

    private var _arguments: RasterFunctionArguments? = null

    /**
     * Creates a RasterFunction object from the supplied [path].
     *
     * @param path the path of the raster function
     */
    public constructor(path: String) : this(CoreRasterFunction(path))

    /**
     * fromJsonOrNull catches any exception thrown while parsing or wrapping, so malformed JSON
     * yields null instead of an error.
     */
    public companion object {
        /**
         * Creates a RasterFunction from the specified JSON, or null if it isn't possible to create a RasterFunction.
         *
         * @param json json representation of a function
         * @return RasterFunction?
         */
        public fun fromJsonOrNull(json: String): RasterFunction? =
            runCatching { RasterFunction.Factory.convertToPublic(CoreRasterFunction.fromJSON(json)) }.getOrNull()
    }

    /**
     * Wraps core raster functions through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreRasterFunction, RasterFunction>(::RasterFunction)
}
