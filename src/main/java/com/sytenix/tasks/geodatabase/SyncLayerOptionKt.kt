@file:JvmName("SyncLayerOptionKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

/**
 * This is used internally to convert a SyncLayerOption to a Element.
 */
internal val SyncLayerOption.coreElementForSyncLayerOption: CoreElement
    get() = CoreElement.fromSyncLayerOption(coreSyncLayerOption)
