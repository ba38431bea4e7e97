@file:JvmName("ScaleRangeDisplayFilterKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * The `CoreElement` representation of this `ScaleRangeDisplayFilter`.
 */
public val ScaleRangeDisplayFilter.coreElementForScaleRangeDisplayFilter: CoreElement
    get() = CoreElement.fromScaleRangeDisplayFilter(
        coreScaleRangeDisplayFilter
    )
