package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDataSourceStatus

/**
 * Provides the status of the location data source.
 */
public abstract class LocationDataSourceStatus private constructor(internal val coreLocationDataSourceStatus: CoreLocationDataSourceStatus) {
  /**
   * The data source is stopped.
   */
  public object Stopped : LocationDataSourceStatus(CoreLocationDataSourceStatus.STOPPED)

  /**
   * The data source is starting.
   */
  public object Starting : LocationDataSourceStatus(CoreLocationDataSourceStatus.STARTING)

  /**
   * The data source is started.
   */
  public object Started : LocationDataSourceStatus(CoreLocationDataSourceStatus.STARTED)

  /**
   * The data source is stopping.
   */
  public object Stopping : LocationDataSourceStatus(CoreLocationDataSourceStatus.STOPPING)

  /**
   * The data source failed to start.
   */
  public object FailedToStart : LocationDataSourceStatus(CoreLocationDataSourceStatus.FAILEDTOSTART)

  /**
   * Each status is a singleton object, so a given core value always maps to the same instance and
   * identity comparison holds.
   */
  public object Factory {
    public fun convertToPublic(coreLocationDataSourceStatus: CoreLocationDataSourceStatus): LocationDataSourceStatus {
      // With no else branch, a new core status must be mapped here before this compiles.
      return when (coreLocationDataSourceStatus) {
        CoreLocationDataSourceStatus.STOPPED -> Stopped
        CoreLocationDataSourceStatus.STARTING -> Starting
        CoreLocationDataSourceStatus.STARTED -> Started
        CoreLocationDataSourceStatus.STOPPING -> Stopping
        CoreLocationDataSourceStatus.FAILEDTOSTART -> FailedToStart
      }
    }
  }
}
