@file:JvmName("OfflineMapParametersKeyKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

/**
 * Get a [CoreElement] from the current [OfflineMapParametersKey] wrapper.
 */
internal val OfflineMapParametersKey.coreElementForOfflineMapParametersKey: CoreElement
    get() = CoreElement.fromOfflineMapParametersKey(coreOfflineMapParametersKey)
