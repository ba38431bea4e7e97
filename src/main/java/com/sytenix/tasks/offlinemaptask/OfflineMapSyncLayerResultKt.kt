/*
 * Wraps a layer sync result's core object in a CoreElement.
 */
@file:JvmName("OfflineMapSyncLayerResultKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

/**
 * Recomputed on each read, because there is no backing field.
 */
internal val OfflineMapSyncLayerResult.coreElementForOfflineMapSyncLayerResult: CoreElement
  get() = CoreElement.fromOfflineMapSyncLayerResult(coreOfflineMapSyncLayerResult)
