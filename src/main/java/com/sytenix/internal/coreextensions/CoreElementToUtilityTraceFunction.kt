/*
 * Singleton Function1 that converts a CoreElement into a public UtilityTraceFunction, letting
 * every caller share the same converter object.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTraceFunction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * The 1 handed to Lambda is the arity of invoke.
 */
internal object CoreElementToUtilityTraceFunction : Lambda<com.sytenix.utilitynetworks.UtilityTraceFunction?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTraceFunction?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTraceFunction? {
        // Callers must handle null, because the result type is nullable.
        return UtilityTraceFunction.Factory.convertToPublic(element.valueAsUtilityTraceFunction)
    }
}
