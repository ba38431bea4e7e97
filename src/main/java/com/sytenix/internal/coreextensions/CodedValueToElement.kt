package com.sytenix.internal.coreextensions

import com.sytenix.data.CodedValue
import com.sytenix.data.coreElementForCodedValue
import com.sytenix.internal.jni.CoreElement

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun CodedValue.toElement(): CoreElement = this.coreElementForCodedValue
