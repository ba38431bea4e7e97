/*
 * Lets internal code treat a WmtsTileMatrix's core object as a CoreElement.
 */
@file:JvmName("WmtsTileMatrixKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Has no backing field, so each read converts again.
 */
internal val WmtsTileMatrix.coreElementForWmtsTileMatrix: CoreElement
    get() = CoreElement.fromWMTSTileMatrix(coreWmtsTileMatrix)
