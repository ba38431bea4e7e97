package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

/**
 * Reads this element, which holds an array or vector of core objects of type [C], as a list of
 * their public wrappers of type [P]. The conversion goes through [convertToPublic], so it is picked
 * by the element's object type; [C] only names the core type for the reader.
 */
internal fun <C, P> CoreElement.getValueList(): List<P> = convertToPublic()
