/*
 * Singleton one-argument mapper from a CoreElement to a public UtilityRule, shared by every caller
 * that needs this Function1.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityRule
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToUtilityRule : Lambda<com.sytenix.utilitynetworks.UtilityRule?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityRule?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityRule? {
        // Reads the element's rule value and returns the factory's nullable result directly.
        return UtilityRule.Factory.convertToPublic(element.valueAsUtilityRule)
    }
}
