package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreRangeDomain
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A range domain.
 */
public class RangeDomain(
    internal val coreRangeDomain: CoreRangeDomain
) : Domain(coreRangeDomain) {

    /**
     * Caches the converted bounds. A null bound is never stored, so it is converted again on every
     * read.
     */
    private var _maxValue: Any? = null
    private var _minValue: Any? = null

    /**
     * Upper bound of the range domain.
     */
    public val maxValue: Any?
        get() = _maxValue ?: coreRangeDomain.maxValue?.convertToPublic<Any?>().also {
            // `also` runs only when the core value is non-null. A null bound leaves the cache
            // empty.
            _maxValue = it
        }

    /**
     * Lower bound of the range domain.
     */
    public val minValue: Any?
        get() = _minValue ?: coreRangeDomain.minValue?.convertToPublic<Any?>().also {
            _minValue = it
        }

    /**
     * The factory that creates a public [RangeDomain] instance
     * from an internal [CoreRangeDomain] instance.
     */
    internal object Factory : WrappingFactory<CoreRangeDomain, RangeDomain>(::RangeDomain)
}
