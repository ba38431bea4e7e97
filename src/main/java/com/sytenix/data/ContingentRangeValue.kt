package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreContingentRangeValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A contingent value defined by a range.
 */
public class ContingentRangeValue internal constructor(internal val coreContingentRangeValue: CoreContingentRangeValue, addToCache: Boolean) : ContingentValue(coreContingentRangeValue) {
    internal companion object Factory : WrapperCachingFactory<CoreContingentRangeValue, ContingentRangeValue>(::ContingentRangeValue)

    init {
        /**
         * Registers with Factory only when addToCache is true. Otherwise this wrapper stays
         * unregistered.
         */
        if (addToCache) {
            Factory.cache(coreContingentRangeValue, this)
        }
    }

    /**
     * The upper bound of this range of value.
     */
    public val maxValue: Any by lazy {
        // Each bound is converted once, on first access, and then kept. The type is Any, so
        // callers cast as needed. The !! throws if a bound converts to null.
        coreContingentRangeValue.maxValue.convertToPublic()!!
    }

    /**
     * The lower bound of this range of value.
     */
    public val minValue: Any by lazy {
        coreContingentRangeValue.minValue.convertToPublic()!!
    }
}
