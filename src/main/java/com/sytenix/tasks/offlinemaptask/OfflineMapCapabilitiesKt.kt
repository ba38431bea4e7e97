@file:JvmName("OfflineMapCapabilitiesKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

/**
 * Get a [CoreElement] from the current [OfflineMapCapabilities] wrapper.
 */
internal val OfflineMapCapabilities.coreElementForOfflineMapCapabilities: CoreElement
    get() = CoreElement.fromOfflineMapCapabilities(coreOfflineMapCapabilities)
