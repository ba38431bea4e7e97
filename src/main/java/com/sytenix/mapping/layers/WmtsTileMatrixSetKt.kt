/*
 * Lets internal code treat a WmtsTileMatrixSet's core object as a CoreElement.
 */
@file:JvmName("WmtsTileMatrixSetKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Unlike the set's cached extent, this converts on every read.
 */
internal val WmtsTileMatrixSet.coreElementForWmtsTileMatrixSet: CoreElement
    get() = CoreElement.fromWMTSTileMatrixSet(coreWmtsTileMatrixSet)
