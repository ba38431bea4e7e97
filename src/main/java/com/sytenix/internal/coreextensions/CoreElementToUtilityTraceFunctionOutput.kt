/*
 * Singleton Function1 converting a CoreElement into a public UtilityTraceFunctionOutput, so one
 * shared instance can serve as the mapping function.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTraceFunctionOutput
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Lambda gets arity 1, matching invoke's single argument.
 */
internal object CoreElementToUtilityTraceFunctionOutput : Lambda<com.sytenix.utilitynetworks.UtilityTraceFunctionOutput?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTraceFunctionOutput?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTraceFunctionOutput? {
        // Any null from the factory reaches the caller unchanged.
        return UtilityTraceFunctionOutput.Factory.convertToPublic(element.valueAsUtilityTraceFunctionOutput)
    }
}
