/*
 * Singleton Function1 converting a CoreElement into a public UtilityTerminal, so one object serves
 * as the mapper wherever it is passed.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTerminal
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToUtilityTerminal : Lambda<com.sytenix.utilitynetworks.UtilityTerminal?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTerminal?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTerminal? {
        // Returns the factory's result, and its nullable type means callers must check for null.
        return UtilityTerminal.Factory.convertToPublic(element.valueAsUtilityTerminal)
    }
}
