/*
 * Wraps a core contingent null value, and can register the wrapper in its factory's cache keyed by
 * that core object.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentNullValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A contingent value defined by a null value.
 */
public class ContingentNullValue internal constructor(internal val coreContingentNullValue: CoreContingentNullValue, addToCache: Boolean) : ContingentValue(coreContingentNullValue) {
    internal companion object Factory : WrapperCachingFactory<CoreContingentNullValue, ContingentNullValue>(::ContingentNullValue)

    init {
        if (addToCache) {
            // This runs during construction, so the cache holds the instance before the
            // constructor returns.
            Factory.cache(coreContingentNullValue, this)
        }
    }
}
