/*
 * Gives a utility category's core handle as a generic core element, built anew on every read.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

internal val UtilityCategory.coreElementForUtilityCategory: CoreElement get() = CoreElement.fromUtilityCategory(coreUtilityCategory)
