package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceFunctionOutput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Each UtilityTraceFunctionOutput represents the result of a given UtilityTraceFunction. The result is linked to the
 * source UtilityTraceFunction it came from through the "function" member.
 */
public class UtilityTraceFunctionOutput(internal val coreUtilityTraceFunctionOutput: CoreUtilityTraceFunctionOutput) {

    /**
     * The trace function the result was returned from. You can use this to identify functions, or get the category to
     * assist in identification.
     */
    public val function: UtilityTraceFunction
        get() = _function
            ?: UtilityTraceFunction.Factory.convertToPublic(coreUtilityTraceFunctionOutput.function)!!.also {
                // Convert once and cache, so every read returns the same UtilityTraceFunction
                // instance. The !! throws if the core output has no function.
                _function = it
            }
    private var _function: UtilityTraceFunction? = null

    /**
     * The result of a command. This member will change based on the command that was used from the UtilityTraceFunction.
     */
    public val result: Any
        get() = _result
            ?: coreUtilityTraceFunctionOutput.result.convertToPublic<Any?>()!!.also {
                // The result's type depends on the command, so it is held as Any. It is converted
                // on first read only, and the !! throws if that conversion gives null.
                _result = it
            }
    private var _result: Any? = null

    /**
     * Wraps core trace function outputs in public UtilityTraceFunctionOutput instances.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityTraceFunctionOutput, UtilityTraceFunctionOutput>(::UtilityTraceFunctionOutput)
}
