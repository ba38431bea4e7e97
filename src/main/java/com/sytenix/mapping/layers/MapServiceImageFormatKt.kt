@file:JvmName("MapServiceImageFormatKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the CoreElement instance corresponding to this [MapServiceImageFormat].
 */
internal fun MapServiceImageFormat.getCoreElementForMapServiceImageFormat(): CoreElement {
  // Uses the stored core value, so each singleton always gives the same element.
  return CoreElement.fromMapServiceImageFormat(this.coreMapServiceImageFormat)
}
