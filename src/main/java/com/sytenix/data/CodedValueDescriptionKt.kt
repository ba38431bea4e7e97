/*
 * Exposes a coded value description's core object as a generic core element for internal calls.
 */
@file:JvmName("CodedValueDescriptionKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val CodedValueDescription.coreElementForCodedValueDescription: CoreElement
    get() = CoreElement.fromCodedValueDescription(coreCodedValueDescription)
