/*
 * Wraps a core contingent value that allows any value, and can register the wrapper in its
 * factory's cache keyed by that core object.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentAnyValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A contingent value for which any valid value is allowed.
 */
public class ContingentAnyValue internal constructor(internal val coreContingentAnyValue: CoreContingentAnyValue, addToCache: Boolean) : ContingentValue(coreContingentAnyValue) {
    internal companion object Factory : WrapperCachingFactory<CoreContingentAnyValue, ContingentAnyValue>(::ContingentAnyValue)

    init {
        if (addToCache) {
            // This runs during construction, so the cache holds the instance before the
            // constructor returns.
            Factory.cache(coreContingentAnyValue, this)
        }
    }
}
