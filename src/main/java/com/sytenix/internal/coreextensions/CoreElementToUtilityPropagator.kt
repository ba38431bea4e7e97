/*
 * Singleton Function1 that turns a CoreElement into a public UtilityPropagator by handing the
 * element's propagator value to that type's factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityPropagator
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * The 1 given to Lambda is the arity of invoke.
 */
internal object CoreElementToUtilityPropagator : Lambda<com.sytenix.utilitynetworks.UtilityPropagator?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityPropagator?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityPropagator? {
        // Callers receive null whenever the factory yields null.
        return UtilityPropagator.Factory.convertToPublic(element.valueAsUtilityPropagator)
    }
}
