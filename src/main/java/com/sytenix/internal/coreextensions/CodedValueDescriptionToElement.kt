package com.sytenix.internal.coreextensions

import com.sytenix.data.CodedValueDescription
import com.sytenix.data.coreElementForCodedValueDescription
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun CodedValueDescription.toElement(): CoreElement = this.coreElementForCodedValueDescription
