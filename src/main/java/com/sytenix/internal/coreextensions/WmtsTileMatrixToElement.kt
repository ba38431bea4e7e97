package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsTileMatrix
import com.sytenix.mapping.layers.coreElementForWmtsTileMatrix

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun WmtsTileMatrix.toElement(): CoreElement = this.coreElementForWmtsTileMatrix
