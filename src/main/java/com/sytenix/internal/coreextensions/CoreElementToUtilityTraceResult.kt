/*
 * Singleton one-argument function that maps a CoreElement to a public UtilityTraceResult by
 * handing the element's trace result to that type's factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTraceResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToUtilityTraceResult : Lambda<com.sytenix.utilitynetworks.UtilityTraceResult?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTraceResult?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTraceResult? {
        // Returns the factory's result, which may be null.
        return UtilityTraceResult.Factory.convertToPublic(element.valueAsUtilityTraceResult)
    }
}
