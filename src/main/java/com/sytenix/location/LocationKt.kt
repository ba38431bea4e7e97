@file:JvmName("LocationKt")

package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] wrapping this [Location].
 */
internal val Location.coreElementForLocation: CoreElement
    get() = CoreElement.fromLocation(coreLocation)
