@file:JvmName("UniqueValueKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Gets a [CoreElement] that hosts the [UniqueValue].
 */
internal val UniqueValue.coreElementForUniqueValue: CoreElement
  get() = CoreElement.fromUniqueValue(coreUniqueValue)
