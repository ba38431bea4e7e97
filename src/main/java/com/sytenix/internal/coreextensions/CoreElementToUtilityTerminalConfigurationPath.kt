/*
 * Singleton Function1 that converts a CoreElement into a public UtilityTerminalConfigurationPath,
 * so callers can pass this one shared object as the conversion step.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTerminalConfigurationPath
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Lambda takes 1 as its arity, which matches invoke's single parameter.
 */
internal object CoreElementToUtilityTerminalConfigurationPath :
    Lambda<com.sytenix.utilitynetworks.UtilityTerminalConfigurationPath?>(1),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTerminalConfigurationPath?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTerminalConfigurationPath? {
        // Returns the factory's nullable result unaltered.
        return UtilityTerminalConfigurationPath.Factory.convertToPublic(element.valueAsUtilityTerminalConfigurationPath)
    }
}
