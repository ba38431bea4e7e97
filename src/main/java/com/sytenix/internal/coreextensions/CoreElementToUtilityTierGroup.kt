/*
 * Singleton one-argument function that maps a CoreElement to a public UtilityTierGroup, so one
 * shared instance works as the mapper.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTierGroup
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToUtilityTierGroup : Lambda<com.sytenix.utilitynetworks.UtilityTierGroup?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTierGroup?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTierGroup? {
        // Passes the element's tier group value to the factory and returns its result, which may
        // be null.
        return UtilityTierGroup.Factory.convertToPublic(element.valueAsUtilityTierGroup)
    }
}
