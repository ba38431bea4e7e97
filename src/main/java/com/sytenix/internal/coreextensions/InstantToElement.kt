package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import java.time.Instant

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun Instant.toElement(): CoreElement = this.coreElementForInstant
