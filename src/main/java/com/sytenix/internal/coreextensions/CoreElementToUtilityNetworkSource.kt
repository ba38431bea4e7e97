/*
 * Singleton one-argument function that maps a CoreElement to a public UtilityNetworkSource,
 * letting callers pass this shared object as a Function1.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityNetworkSource
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToUtilityNetworkSource : Lambda<com.sytenix.utilitynetworks.UtilityNetworkSource?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityNetworkSource?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityNetworkSource? {
        // Reads the element's network source and returns the factory's nullable conversion.
        return UtilityNetworkSource.Factory.convertToPublic(element.valueAsUtilityNetworkSource)
    }
}
