/*
 * Exposes a LevelOfDetail to core code as a generic element.
 */
@file:JvmName("LevelOfDetailKt")

package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreElement

/**
 * Computed on every read from the wrapped core value; nothing is cached.
 */
internal val LevelOfDetail.coreElementForLevelOfDetail: CoreElement
    get() = CoreElement.fromLevelOfDetail(coreLevelOfDetail)
