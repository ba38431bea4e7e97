package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePointBarrier
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A point barrier used in network analysis.
 *
 */
public class PointBarrier internal constructor(
  internal val corePointBarrier: CorePointBarrier
) {

  /**
   * Creates a point barrier at the given point.
   */
  public constructor(point: Point) : this(CorePointBarrier(point.corePoint))

  // backing property for [geometry]
  private var _geometry: Point? = null

  /**
   * The geometry of the Point Barrier object.
   */
  public var geometry: Point?
    get() {
      // The first non-null conversion is cached, so later reads return the same Point instance; a
      // null geometry is fetched from the core again on every read.
      _geometry = _geometry ?: Point.Factory.convertToPublic(
        corePointBarrier.geometry
      )
      return _geometry
    }
    set(value) {
      // Setting the cache along with the core keeps the getter from returning an earlier Point
      // after a set; null clears both.
      _geometry = value
      corePointBarrier.geometry = value?.corePoint
    }

  /**
   * The curb approach of the Point Barrier object.
   */
  public var curbApproach: CurbApproach
    get() = CurbApproach.Factory.convertToPublic(
      corePointBarrier.curbApproach
    )
    set(value) {
      corePointBarrier.curbApproach = value.coreCurbApproach
    }

  /**
   * The id of the barrier.
   */
  public var barrierId: Int
    get() = corePointBarrier.barrierId
    set(value) {
      corePointBarrier.barrierId = value
    }

  /**
   * The name of the barrier
   */
  public var name: String
    get() = corePointBarrier.name
    set(value) {
      corePointBarrier.name = value
    }

  /**
   * The type of the barrier.
   */
  public var type: BarrierType
    get() = BarrierType.Factory.convertToPublic(corePointBarrier.type)
    set(value) {
      corePointBarrier.type = value.coreBarrierType
    }

  /**
   * The location status of the barrier.
   */
  public val locationStatus: LocationStatus
    get() = LocationStatus.Factory.convertToPublic(
      corePointBarrier.locationStatus
    )

  /**
   * Returns the added cost for the given network attribute.
   */
  public fun getAddedCost(
    attributeName: String
  ): Double {
    return corePointBarrier.getAddedCost(
      attributeName
    )
  }

  /**
   * Sets the added cost for the given network attribute.
   */
  public fun setAddedCost(attributeName: String, addedCost: Double): Unit {
    corePointBarrier.setAddedCost(attributeName, addedCost)
  }

  /**
   * Creates a copy of this point barrier as a new instance.
   */
  public fun clone(): PointBarrier {
    // The !! turns a null conversion result into a NullPointerException instead of a nullable
    // return.
    return PointBarrier.convertToPublic(corePointBarrier.clone())!!
  }

  /**
   * convertToPublic comes from this factory, which builds wrappers through the internal
   * constructor.
   */
  internal companion object Factory : WrappingFactory<CorePointBarrier, PointBarrier>(::PointBarrier)
}

/**
 * The point barrier as a core element.
 */
internal val PointBarrier.coreElementForPointBarrier: CoreElement
  get() = CoreElement.fromPointBarrier(corePointBarrier)
