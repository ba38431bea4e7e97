package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Returns this [FieldDescription] object as a [CoreElement].
 */
public val FieldDescription.coreElementForFieldDescription: CoreElement
  get() = CoreElement.fromFieldDescription(coreFieldDescription)
