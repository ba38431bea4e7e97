/*
 * Exposes a coded value's core object as a generic core element.
 */
@file:JvmName("CodedValueKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val CodedValue.coreElementForCodedValue: CoreElement
    get() = CoreElement.fromCodedValue(coreCodedValue)
