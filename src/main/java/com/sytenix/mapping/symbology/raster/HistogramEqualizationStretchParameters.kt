package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHistogramEqualizationStretchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Equalizes the statistics of the data over a number of bins. This parameter has no properties.
 */
public class HistogramEqualizationStretchParameters : StretchParameters {

    /** @suppress */
    internal val coreHistogramEqualizationStretchParameters: CoreHistogramEqualizationStretchParameters

    /**
     * Wraps an existing core object and is the path Factory uses. Instances have no settings of
     * their own.
     */
    internal constructor(
        coreHistogramEqualizationStretchParameters: CoreHistogramEqualizationStretchParameters
    ) : super(coreHistogramEqualizationStretchParameters) {
        // A typed reference to the same object passed to super, giving type-specific access
        // without casting.
        this.coreHistogramEqualizationStretchParameters = coreHistogramEqualizationStretchParameters
    }

    /**
     * Creates an HistogramEqualizationStretchParameters object.
     */
    public constructor() : this(CoreHistogramEqualizationStretchParameters())

    /** @suppress */
    internal object Factory : WrappingFactory<CoreHistogramEqualizationStretchParameters, HistogramEqualizationStretchParameters>(
        ::HistogramEqualizationStretchParameters
    )
}
