package com.sytenix.internal.coreextensions

import com.sytenix.data.ContingencyConstraintViolation
import com.sytenix.data.coreElementForContingencyConstraintViolation
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun ContingencyConstraintViolation.toElement(): CoreElement = this.coreElementForContingencyConstraintViolation
