package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

/**
 * Rejects a value [this] that cannot be converted into an instance of [CoreElement].
 */
internal inline fun <T : Any> T.toElement(): CoreElement =
    throw IllegalArgumentException("cannot provide conversion to a CoreElement from $this")
