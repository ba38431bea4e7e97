package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polygon
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePolygonBarrier
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A polygon barrier used in network analysis.
 */
public class PolygonBarrier internal constructor(
  internal val corePolygonBarrier: CorePolygonBarrier
) {

  /**
   * Creates a polygon barrier with the given polygon.
   */
  public constructor(polygon: Polygon) : this(CorePolygonBarrier(polygon.corePolygon))

  // backing property for [geometry]
  private var _geometry: Polygon? = null

  /**
   * The geometry of the Polygon Barrier object.
   */
  public var geometry: Polygon?
    get() {
      // Once a non-null Polygon is converted it is kept, and every later read returns that
      // instance; a null geometry is never cached.
      _geometry = _geometry ?: Polygon.Factory.convertToPublic(
        corePolygonBarrier.geometry
      )
      return _geometry
    }
    set(value) {
      // The cache is replaced before the core is updated so reads after a set return the given
      // Polygon, or null.
      _geometry = value
      corePolygonBarrier.geometry = value?.corePolygon
    }

  /**
   * The id of the barrier.
   */
  public var barrierId: Int
    get() = corePolygonBarrier.barrierId
    set(value) {
      corePolygonBarrier.barrierId = value
    }

  /**
   * The name of the barrier
   */
  public var name: String
    get() = corePolygonBarrier.name
    set(value) {
      corePolygonBarrier.name = value
    }

  /**
   * The type of the barrier.
   */
  public var type: BarrierType
    get() = BarrierType.Factory.convertToPublic(
      corePolygonBarrier.type
    )
    set(value) {
      corePolygonBarrier.type = value.coreBarrierType
    }

  /**
   * Returns the cost scale factor for the given network attribute.
   */
  public fun getScaleFactorForCost(
    attributeName: String
  ): Double {
    return corePolygonBarrier.getScaleFactorForCost(
      attributeName
    )
  }

  /**
   * Sets the cost scale factor for the given network attribute.
   */
  public fun setScaleFactorForCost(attributeName: String, scaleFactor: Double): Unit {
    corePolygonBarrier.setScaleFactorForCost(attributeName, scaleFactor)
  }

  /**
   * Creates a copy of this polygon barrier as a new instance.
   */
  public fun clone(): PolygonBarrier {
    // The !! makes a null conversion throw NullPointerException rather than return null.
    return PolygonBarrier.convertToPublic(corePolygonBarrier.clone())!!
  }

  /**
   * Supplies convertToPublic, which wraps a core barrier with the internal constructor.
   */
  internal companion object Factory : WrappingFactory<CorePolygonBarrier, PolygonBarrier>(::PolygonBarrier)
}

/**
 * The polygon barrier as a core element.
 */
internal val PolygonBarrier.coreElementForPolygonBarrier: CoreElement
  get() = CoreElement.fromPolygonBarrier(corePolygonBarrier)
