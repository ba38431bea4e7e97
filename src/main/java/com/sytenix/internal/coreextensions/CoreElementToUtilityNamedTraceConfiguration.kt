/*
 * Singleton Function1 that turns a CoreElement into a public UtilityNamedTraceConfiguration by
 * delegating the whole conversion to that type's factory.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Lambda receives arity 1 to match the one CoreElement argument.
 */
internal object CoreElementToUtilityNamedTraceConfiguration : Lambda<com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration? {
        // The caller must handle a null configuration, since the result is nullable.
        return UtilityNamedTraceConfiguration.Factory.convertToPublic(element.valueAsUtilityNamedTraceConfiguration)
    }
}
