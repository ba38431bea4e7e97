@file:JvmName("LocalFeatureEditKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Converts a LocalFeatureEdit to a CoreElement.
 *
 * @return The CoreElement.
 */
public val LocalFeatureEdit.coreElementForLocalFeatureEdit: CoreElement
    get() = CoreElement.fromLocalFeatureEdit(coreLocalFeatureEdit)
