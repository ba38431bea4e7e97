package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreStretchParameters

/**
 * (Only applies to raster data) Provides the base class for parameters to be used by a [StretchRenderer]
 * to apply to different stretch types for [RasterSymbolizer].
 *
 * @see MinMaxStretchParameters
 * @see PercentClipStretchParameters
 * @see StandardDeviationStretchParameters
 * @see HistogramEqualizationStretchParameters
 */
public sealed class StretchParameters(
    internal val coreStretchParameters: CoreStretchParameters
) {

    /**
     * Gets the object that represents a type of [StretchParameters].
     */
    internal val objectType: StretchParametersType
        get() = StretchParametersType.Factory.convertToPublic(
            coreStretchParameters.objectType
        )

    /**
     * Exposes StretchParametersFactory under the name StretchParameters.Factory, the same name
     * each subtype uses for its own factory.
     */
    internal object Factory : StretchParametersFactory()
}
