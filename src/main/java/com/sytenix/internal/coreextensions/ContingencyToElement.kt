package com.sytenix.internal.coreextensions

import com.sytenix.data.Contingency
import com.sytenix.data.coreElementForContingency
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun Contingency.toElement(): CoreElement = this.coreElementForContingency
