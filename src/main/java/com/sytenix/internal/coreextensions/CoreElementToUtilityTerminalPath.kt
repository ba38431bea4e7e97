/*
 * Singleton one-argument mapper from a CoreElement to a public UtilityTerminalPath, usable
 * anywhere a Function1 over CoreElement is expected.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.utilitynetworks.UtilityTerminalPath
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CoreElementToUtilityTerminalPath : Lambda<com.sytenix.utilitynetworks.UtilityTerminalPath?>(
    1
),
    Function1<CoreElement, com.sytenix.utilitynetworks.UtilityTerminalPath?> {
    override fun invoke(element: CoreElement): com.sytenix.utilitynetworks.UtilityTerminalPath? {
        // Reads the element's terminal path and returns the factory's conversion, which may be
        // null.
        return UtilityTerminalPath.Factory.convertToPublic(element.valueAsUtilityTerminalPath)
    }
}
