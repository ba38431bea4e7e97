/*
 * Singleton Function1 that converts a CoreElement holding a function trace result into the public
 * UtilityFunctionTraceResult, so every caller shares one instance.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityFunctionTraceResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * The 1 passed to Lambda is the arity, which matches the single CoreElement parameter of invoke.
 */
internal object CoreElementToUtilityFunctionTraceResult : Lambda<com.sytenix.utilitynetworks.UtilityFunctionTraceResult?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityFunctionTraceResult?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityFunctionTraceResult? {
        // Null from the factory reaches callers as is.
        return UtilityFunctionTraceResult.Factory.convertToPublic(element.valueAsUtilityFunctionTraceResult)
    }
}
