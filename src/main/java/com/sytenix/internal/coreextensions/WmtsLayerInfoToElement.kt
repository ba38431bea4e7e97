package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsLayerInfo
import com.sytenix.mapping.layers.coreElementForWmtsLayerInfo

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun WmtsLayerInfo.toElement(): CoreElement = this.coreElementForWmtsLayerInfo
