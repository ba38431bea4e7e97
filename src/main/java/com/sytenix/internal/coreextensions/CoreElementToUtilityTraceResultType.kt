/*
 * Singleton Function1 that converts a CoreElement into a public UtilityTraceResultType, and it is
 * the only mapper here whose result is declared non-null.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTraceResultType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Both type arguments are non-null, so this object's result can be used without a null check.
 */
internal object CoreElementToUtilityTraceResultType : Lambda<com.sytenix.utilitynetworks.UtilityTraceResultType>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTraceResultType> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTraceResultType {
        // Reads the element's result type value and returns the factory's conversion directly.
        return UtilityTraceResultType.Factory.convertToPublic(element.valueAsUtilityTraceResultType)
    }
}
