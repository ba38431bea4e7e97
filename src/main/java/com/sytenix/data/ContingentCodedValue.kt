/*
 * Wraps a core coded contingent value and can cache the wrapper by its core object. It exposes the
 * coded value as a public CodedValue.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentCodedValue
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A contingent value defined by a coded value.
 */
public class ContingentCodedValue internal constructor(internal val coreContingentCodedValue: CoreContingentCodedValue, addToCache: Boolean) : ContingentValue(coreContingentCodedValue) {
    internal companion object Factory : WrapperCachingFactory<CoreContingentCodedValue, ContingentCodedValue>(::ContingentCodedValue)

    init {
        if (addToCache) {
            Factory.cache(coreContingentCodedValue, this)
        }
    }

    /**
     * The Coded Value of this value
     */
    public val codedValue: CodedValue by lazy {
        // This is converted once, on first access; the !! throws NullPointerException if
        // conversion returns null.
        CodedValue.Factory.convertToPublic(coreContingentCodedValue.codedValue)!!
    }
}
