package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.ClientResponse
import com.sytenix.mapping.coreElementForClientResponse

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun ClientResponse.toElement(): CoreElement = this.coreElementForClientResponse
