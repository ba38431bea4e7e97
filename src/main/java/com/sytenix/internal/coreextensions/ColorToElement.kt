package com.sytenix.internal.coreextensions

import com.sytenix.Color
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun Color.toElement(): CoreElement = this.coreElementForColor
