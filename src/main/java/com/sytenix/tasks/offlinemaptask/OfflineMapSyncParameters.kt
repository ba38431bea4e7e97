/*
 * Holds the settings for an offline map sync as a thin wrapper over a core parameters object.
 * Every property getter and setter reads or writes that core object directly, so the wrapper keeps
 * no state of its own. Enum-typed properties are converted between their public and core forms on
 * each access.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapSyncParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geodatabase.SyncDirection

/**
 * Parameters used for [OfflineMapSyncTask] synchronization.
 */
public class OfflineMapSyncParameters internal constructor(coreOfflineMapSyncParameters: CoreOfflineMapSyncParameters) {

  /**
   * Create an [OfflineMapSyncParameters].
   */
  public constructor() : this(CoreOfflineMapSyncParameters())

  /**
   * Both constructors end here, and the no-argument one supplies a fresh core object.
   */
  internal val coreOfflineMapSyncParameters: CoreOfflineMapSyncParameters = coreOfflineMapSyncParameters

  public var keepGeodatabaseDeltas: Boolean
    get() = coreOfflineMapSyncParameters.keepGeodatabaseDeltas
    set(value) { coreOfflineMapSyncParameters.keepGeodatabaseDeltas = value }

  public var preplannedScheduledUpdatesOption: PreplannedScheduledUpdatesOption
    get() = PreplannedScheduledUpdatesOption.Factory.convertToPublic(coreOfflineMapSyncParameters.preplannedScheduledUpdatesOption)
    set(value) { coreOfflineMapSyncParameters.preplannedScheduledUpdatesOption = value.corePreplannedScheduledUpdatesOption }

  public var rollbackOnFailure: Boolean
    get() = coreOfflineMapSyncParameters.rollbackOnFailure
    set(value) { coreOfflineMapSyncParameters.rollbackOnFailure = value }

  public var syncDirection: SyncDirection
    get() = SyncDirection.Factory.convertToPublic(coreOfflineMapSyncParameters.syncDirection)
    set(value) { coreOfflineMapSyncParameters.syncDirection = value.coreSyncDirection }

  /**
   * Lets internal code wrap an existing core parameters object through the primary constructor.
   */
  internal object Factory : WrappingFactory<CoreOfflineMapSyncParameters, OfflineMapSyncParameters>(
    ::OfflineMapSyncParameters
  )
}
