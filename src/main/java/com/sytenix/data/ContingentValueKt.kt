/*
 * Exposes a contingent value's core object as a CoreElement internally.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val ContingentValue.coreElementForContingentValue: CoreElement
    get() = CoreElement.fromContingentValue(coreContingentValue)
