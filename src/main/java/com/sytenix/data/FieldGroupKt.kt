package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Returns this [FieldGroup] object as a [CoreElement].
 */
public val FieldGroup.coreElementForFieldGroup: CoreElement
  get() = CoreElement.fromFieldGroup(coreFieldGroup)
