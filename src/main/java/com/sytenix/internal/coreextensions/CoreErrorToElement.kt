package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreError

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun CoreError.toElement(): CoreElement = CoreElement.fromError(this)
