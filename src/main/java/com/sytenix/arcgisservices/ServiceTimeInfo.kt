package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreServiceTimeInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue

/**
 * Contains time-related information about the service layer. Information is in respect to the time
 * aware ability for the layer.
 */
public class ServiceTimeInfo(
  internal val coreServiceTimeInfo: CoreServiceTimeInfo
) {
  // Converted values are cached once they have been created.
  private var _defaultInterval: TimeValue? = null
  private var _timeExtent: TimeExtent? = null
  private var _timeReference: TimeReference? = null
  /**
   * Each cache is filled on first read and reused afterwards. A null time reference is never
   * cached, so each read of that property converts it again.
   */
  private var _timeWindow: TimeValue? = null

  /**
   * The default time interval value that a time enabled map service or image service should use
   * in a time-based display.
   */
  public val defaultInterval: TimeValue
    get() = _defaultInterval ?: TimeValue.Factory.convertToPublic(coreServiceTimeInfo.defaultInterval)!!
      .also { _defaultInterval = it }

  /**
   * Indicates whether the data in the layer is frequently updated.
   */
  public val hasLiveData: Boolean
    get() = coreServiceTimeInfo.hasLiveData

  /**
   * The time extent of the service layer data.
   */
  public val timeExtent: TimeExtent
    get() = _timeExtent ?: TimeExtent.Factory.convertToPublic(coreServiceTimeInfo.timeExtent)!!
      .also { _timeExtent = it }

  /**
   * The time reference of the service layer.
   */
  public val timeReference: TimeReference?
    get() = _timeReference ?: TimeReference.Factory.convertToPublic(coreServiceTimeInfo.timeReference)
      .also { _timeReference = it }

  /**
   * Indicates how time extent values for features or raster pixels are matched against the
   * time definitions.
   */
  public val timeRelation: TimeRelation
    get() = TimeRelation.Factory.convertToPublic(coreServiceTimeInfo.timeRelation)

  /**
   * The length of the time window in time units that may be represented in one snapshot of
   * time-enabled data.
   */
  public val timeWindow: TimeValue
    get() = _timeWindow ?: TimeValue.Factory.convertToPublic(coreServiceTimeInfo.timeWindow)!!
      .also { _timeWindow = it }

  /**
   * Equality is decided by the core objects alone. Two wrappers around equal core objects compare
   * equal even if only one has filled its caches.
   */
  override fun equals(other: Any?): Boolean {
    return when (other) {
      is ServiceTimeInfo -> {
        coreServiceTimeInfo.equals(other.coreServiceTimeInfo)
      }
      else -> false
    }
  }

  /**
   * Uses the core hash so that it stays consistent with equals; the value is narrowed with
   * toInt().
   */
  override fun hashCode(): Int {
    return coreServiceTimeInfo.hash().toInt()
  }

  /**
   * Builds wrappers around existing core objects with the primary constructor; the caches start
   * empty.
   */
  internal object Factory : WrappingFactory<CoreServiceTimeInfo, ServiceTimeInfo>(::ServiceTimeInfo)
}
