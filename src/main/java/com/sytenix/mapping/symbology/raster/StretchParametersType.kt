package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreStretchParametersType

/**
 * (Only applies to raster data) Provides the types of [StretchParameters] to be used by
 * [BaseStretchRenderer] to apply to different stretch types.
 */
public sealed class StretchParametersType(
    internal val coreStretchParametersType: CoreStretchParametersType
) {

    /** The stretch parameters type is unknown. */
    public object Unknown : StretchParametersType(CoreStretchParametersType.UNKNOWN)

    /**
     * The stretch parameters type is based on the [MinMaxStretchParameters].
     */
    public object MinMaxStretchParameters : StretchParametersType(
        CoreStretchParametersType.MINMAXSTRETCHPARAMETERS
    )

    /**
     * The stretch parameters type is based on the [StandardDeviationStretchParameters].
     */
    public object StandardDeviationStretchParameters : StretchParametersType(
        CoreStretchParametersType.STANDARDDEVIATIONSTRETCHPARAMETERS
    )

    /**
     * The stretch parameters type is based on the [HistogramEqualizationStretchParameters].
     */
    public object HistogramEqualizationStretchParameters : StretchParametersType(
        CoreStretchParametersType.HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS
    )

    /**
     * The stretch parameters type is based on the [PercentClipStretchParameters].
     */
    public object PercentClipStretchParameters : StretchParametersType(
        CoreStretchParametersType.PERCENTCLIPSTRETCHPARAMETERS
    )

    /**
     * Turns core enum values into the singleton objects above, so callers can compare the results
     * by identity.
     */
    internal object Factory {
        /**
         * Maps the core stretch parameters type enum to the matching [StretchParametersType]
         * instance.
         */
        fun convertToPublic(coreStretchParametersType: CoreStretchParametersType): StretchParametersType {
            // This when is an expression with no else branch, so it must cover every core value. A
            // core entry with no branch here stops the build instead of failing at run time.
            return when (coreStretchParametersType) {
                // An unknown core type becomes the Unknown object rather than throwing, so
                // objectType always returns a value.
                CoreStretchParametersType.UNKNOWN -> Unknown
                CoreStretchParametersType.MINMAXSTRETCHPARAMETERS -> MinMaxStretchParameters
                CoreStretchParametersType.STANDARDDEVIATIONSTRETCHPARAMETERS -> StandardDeviationStretchParameters
                CoreStretchParametersType.HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS -> HistogramEqualizationStretchParameters
                CoreStretchParametersType.PERCENTCLIPSTRETCHPARAMETERS -> PercentClipStretchParameters
            }
        }
    }
}
