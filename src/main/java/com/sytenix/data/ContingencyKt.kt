/*
 * Exposes a contingency's core object as a CoreElement internally.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val Contingency.coreElementForContingency: CoreElement
    get() = CoreElement.fromContingency(coreContingency)
