package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityFunctionTraceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the results of a utility network function trace.
 *
 * @see Factory
 */
public class UtilityFunctionTraceResult internal constructor(
    internal val coreUtilityFunctionTraceResult: CoreUtilityFunctionTraceResult
) : UtilityTraceResult(coreUtilityFunctionTraceResult){

    /**
     * A list of utility trace function outputs.
     */
    public val functionOutputs: List<UtilityTraceFunctionOutput>
        get() = coreUtilityFunctionTraceResult.getFunctionOutputs().convertToPublic()

    /**
     * A plain wrapping factory with no cache. The function outputs are rebuilt from the core on
     * every read.
     */
    public object Factory :
        WrappingFactory<CoreUtilityFunctionTraceResult, UtilityFunctionTraceResult>(
            ::UtilityFunctionTraceResult
        )
}
