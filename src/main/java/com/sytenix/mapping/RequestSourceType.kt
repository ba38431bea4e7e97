package com.sytenix.mapping

import com.sytenix.internal.jni.CoreRequestSourceType

/**
 * The RequestSourceType enumeration contains possible values of the source element causing an
 * HTTP request to be emitted.
 */
public sealed class RequestSourceType(internal val coreRequestSourceType: CoreRequestSourceType) {

    /**
     * Unspecified source.
     */
    public object Other: RequestSourceType(CoreRequestSourceType.OTHER)

    /**
     * Picture marker symbol.
     */
    public object PictureMarkerSymbol: RequestSourceType(CoreRequestSourceType.PICTUREMARKERSYMBOL)

    /**
     * Request occurred while loading a layer that could not be identified.
     */
    public object UnknownLayer: RequestSourceType(CoreRequestSourceType.UNKNOWNLAYER)

    /**
     * Picture fill symbol.
     */
    public object PictureFillSymbol: RequestSourceType(CoreRequestSourceType.PICTUREFILLSYMBOL)

    /**
     * Model symbol.
     */
    public object ModelSymbol: RequestSourceType(CoreRequestSourceType.MODELSYMBOL)

    /**
     * Turns a core source type back into its public singleton, so callers can compare results with
     * == or match them with is.
     */
    internal object Factory {
        /**
         * The when is used as an expression with no else branch. If the core type gains a value,
         * this stops compiling until a case is added.
         */
        fun convertToPublic(coreRequestSourceType: CoreRequestSourceType)
                : RequestSourceType = when (coreRequestSourceType) {
            CoreRequestSourceType.OTHER  -> Other
            CoreRequestSourceType.PICTUREMARKERSYMBOL  -> PictureMarkerSymbol
            CoreRequestSourceType.UNKNOWNLAYER  -> UnknownLayer
            CoreRequestSourceType.PICTUREFILLSYMBOL  -> PictureFillSymbol
            CoreRequestSourceType.MODELSYMBOL  -> ModelSymbol
        }
    }
}
