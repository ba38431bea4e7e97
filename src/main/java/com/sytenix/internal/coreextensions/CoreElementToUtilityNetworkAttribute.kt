/*
 * Singleton Function1 converting a CoreElement into a public UtilityNetworkAttribute; all work is
 * done by the attribute type's factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityNetworkAttribute
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 is given to Lambda to match the single CoreElement parameter.
 */
internal object CoreElementToUtilityNetworkAttribute : Lambda<com.sytenix.utilitynetworks.UtilityNetworkAttribute?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityNetworkAttribute?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityNetworkAttribute? {
        // A null result from the factory is returned unchanged.
        return UtilityNetworkAttribute.Factory.convertToPublic(element.valueAsUtilityNetworkAttribute)
    }
}
