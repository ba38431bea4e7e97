@file:JvmName("EncDatasetKt")

package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreElement

/**
 * The core element wrapping this [EncDataset].
 */
internal val EncDataset.coreElementForEncDataset: CoreElement
    get() = CoreElement.fromENCDataset(coreEncDataset)
