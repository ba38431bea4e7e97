package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmsSublayer
import com.sytenix.mapping.layers.coreElementForWmsSublayer

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun WmsSublayer.toElement(): CoreElement = this.coreElementForWmsSublayer
