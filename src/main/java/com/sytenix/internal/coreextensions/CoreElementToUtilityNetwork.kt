/*
 * Singleton one-argument function mapping a CoreElement to a public UtilityNetwork, so one shared
 * object can be passed as the conversion function.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityNetwork
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToUtilityNetwork : Lambda<com.sytenix.utilitynetworks.UtilityNetwork?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityNetwork?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityNetwork? {
        // Returns the factory's nullable result without further checks.
        return UtilityNetwork.Factory.convertToPublic(element.valueAsUtilityNetwork)
    }
}
