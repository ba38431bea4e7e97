package com.sytenix.internal.coreextensions

import com.sytenix.data.ContingentValue
import com.sytenix.data.coreElementForContingentValue
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun ContingentValue.toElement(): CoreElement = this.coreElementForContingentValue
