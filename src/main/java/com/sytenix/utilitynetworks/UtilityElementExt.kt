/*
 * Gives a utility element's core handle as a generic core element, built anew on every read.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

internal val UtilityElement.coreElementForUtilityElement: CoreElement get() =  CoreElement.fromUtilityElement(coreUtilityElement)
