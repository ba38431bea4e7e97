@file:JvmName("LabelingInfoKt")

package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreElement

/** Gets the [CoreElement] representing this [LabelingInfo] instance. */
internal val LabelingInfo.coreElementForLabelingInfo: CoreElement
    get() = CoreElement.fromLabelingInfo(this.coreLabelingInfo)
