package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreStandardDeviationStretchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * (Only applies to raster data) Specifies an optional standard deviations for stretching.
 * Statistics must be available to use StandardDeviationStretchParameters.
 */
public class StandardDeviationStretchParameters internal constructor(
    internal val coreStandardDeviationStretchParameters: CoreStandardDeviationStretchParameters
) : StretchParameters(coreStandardDeviationStretchParameters) {

    /**
     * Creates a new instance of [StandardDeviationStretchParameters] with the
     * specified [factor] value.
     */
    public constructor(
        factor: Double
    ) : this(CoreStandardDeviationStretchParameters(factor))

    /**
     * A value that defines a range of values for stretching. It is used to
     * specify the number of standard deviations above and below the mean to limit
     * the color range, for example the pixels within two standard deviations of the
     * mean, where the mean is the average of all values. A value of 2 specifies two
     * standard deviations.
     */
    public val factor: Double
        get() = coreStandardDeviationStretchParameters.factor

    /**
     * Binds the internal constructor so a core object handed back from native code is wrapped as
     * this subtype. The public constructor takes the other path and builds a new core object from
     * factor.
     */
    internal object Factory : WrappingFactory<CoreStandardDeviationStretchParameters, StandardDeviationStretchParameters>(
        ::StandardDeviationStretchParameters
    )
}
