@file:JvmName("OfflineMapSyncParametersKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

/**
 * Contains the Core equivalent of [OfflineMapSyncParameters] wrapped in a [CoreElement].
 */
internal val OfflineMapSyncParameters.coreElementForOfflineMapSyncParameters: CoreElement
  get() = CoreElement.fromOfflineMapSyncParameters(coreOfflineMapSyncParameters)
