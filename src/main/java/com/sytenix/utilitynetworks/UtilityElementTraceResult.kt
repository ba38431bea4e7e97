package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityElementTraceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The element trace result contains a set of utility network elements.
 *
 * @see Factory
 */
public class UtilityElementTraceResult internal constructor(
    internal val coreUtilityElementTraceResult: CoreUtilityElementTraceResult
) : UtilityTraceResult(coreUtilityElementTraceResult){

    /**
     * A list of elements in the element trace result.
     */
    public val elements: List<UtilityElement>
        get() = coreUtilityElementTraceResult.getElements().convertToPublic()

    /**
     * A plain wrapping factory with no cache. The elements list is rebuilt from the core on every
     * read.
     */
    public object Factory :
        WrappingFactory<CoreUtilityElementTraceResult, UtilityElementTraceResult>(
            ::UtilityElementTraceResult
        )
}
