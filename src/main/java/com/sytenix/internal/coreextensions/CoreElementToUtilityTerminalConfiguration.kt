/*
 * Singleton one-argument function that maps a CoreElement to a public UtilityTerminalConfiguration
 * by delegating to that type's factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTerminalConfiguration
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Lambda's arity argument of 1 matches the single CoreElement parameter.
 */
internal object CoreElementToUtilityTerminalConfiguration : Lambda<com.sytenix.utilitynetworks.UtilityTerminalConfiguration?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTerminalConfiguration?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTerminalConfiguration? {
        // A null from the factory passes straight through to the caller.
        return UtilityTerminalConfiguration.Factory.convertToPublic(element.valueAsUtilityTerminalConfiguration)
    }
}
