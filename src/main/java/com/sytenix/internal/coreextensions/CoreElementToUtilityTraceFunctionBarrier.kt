/*
 * Singleton one-argument mapper from a CoreElement to a public UtilityTraceFunctionBarrier,
 * delegating the whole conversion to that type's factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTraceFunctionBarrier
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 is passed to Lambda to match the one CoreElement parameter.
 */
internal object CoreElementToUtilityTraceFunctionBarrier : Lambda<com.sytenix.utilitynetworks.UtilityTraceFunctionBarrier?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTraceFunctionBarrier?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTraceFunctionBarrier? {
        // Reads the barrier value and returns the factory's nullable result as is.
        return UtilityTraceFunctionBarrier.Factory.convertToPublic(element.valueAsUtilityTraceFunctionBarrier)
    }
}
