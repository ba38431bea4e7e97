@file:JvmName("LabelStackSeparatorKt")

package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreElement

/** The equivalent corresponding [CoreElement] of a given [LabelStackSeparator]. */
internal val LabelStackSeparator.coreElementForLabelStackSeparator:CoreElement
    get() = CoreElement.fromLabelStackSeparator(coreLabelStackSeparator)
