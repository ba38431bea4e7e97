package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.platformextensions.getCoreElement

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun Double.toElement(): CoreElement = this.getCoreElement()
