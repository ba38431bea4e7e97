/*
 * Singleton one-argument mapper from a CoreElement to the public UtilityGeometryTraceResult,
 * usable anywhere a Function1 over CoreElement is required.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityGeometryTraceResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToUtilityGeometryTraceResult : Lambda<com.sytenix.utilitynetworks.UtilityGeometryTraceResult?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityGeometryTraceResult?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityGeometryTraceResult? {
        // Reads the geometry trace result from the element and returns the factory's conversion,
        // which is typed as nullable.
        return UtilityGeometryTraceResult.Factory.convertToPublic(element.valueAsUtilityGeometryTraceResult)
    }
}
