/*
 * Singleton Function1 turning a CoreElement into a public UtilityTier, with all of the conversion
 * done by that type's factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTier
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToUtilityTier : Lambda<com.sytenix.utilitynetworks.UtilityTier?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTier?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTier? {
        // Returns the factory's nullable result directly to the caller.
        return UtilityTier.Factory.convertToPublic(element.valueAsUtilityTier)
    }
}
