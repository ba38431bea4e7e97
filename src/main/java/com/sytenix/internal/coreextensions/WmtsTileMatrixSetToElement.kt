package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.WmtsTileMatrixSet
import com.sytenix.mapping.layers.coreElementForWmtsTileMatrixSet

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun WmtsTileMatrixSet.toElement(): CoreElement = this.coreElementForWmtsTileMatrixSet
