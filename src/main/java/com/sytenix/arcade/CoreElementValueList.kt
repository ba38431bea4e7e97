package com.sytenix.arcade

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement

/**
 * Returns the string array that this element holds as a [List].
 */
internal fun CoreElement.getValueList(): List<String> = valueAsArray.convertToPublic()
