package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Returns this [Field] object as a [CoreElement].
 */
public val Field.coreElementForField: CoreElement
  get() = CoreElement.fromField(coreField)
