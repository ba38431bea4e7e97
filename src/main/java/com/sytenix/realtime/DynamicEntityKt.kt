@file:JvmName("DynamicEntityKt")

package com.sytenix.realtime

import com.sytenix.internal.jni.CoreElement

/**
 * Returns instance of [CoreElement] that contains Dynamic Entity.
 */
@get:JvmName("getCoreElementForDynamicEntity")
internal val DynamicEntity.coreElementForDynamicEntity: CoreElement
    get() = CoreElement.fromDynamicEntity(
        coreDynamicEntity
    )
