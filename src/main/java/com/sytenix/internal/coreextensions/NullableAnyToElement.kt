package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

/**
 * Converts a value [this] into an instance of [CoreElement], or an empty [CoreElement] when
 * the value is null or has no conversion.
 */
internal inline fun Any?.toElement(): CoreElement = this?.coreElement ?: CoreElement()
