package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polyline
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePolylineBarrier
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A polyline barrier used in network analysis.
 *
 */
public class PolylineBarrier internal constructor(
  internal val corePolylineBarrier: CorePolylineBarrier
) {

  /**
   * Creates a polyline barrier with the given polyline.
   */
  public constructor(polyline: Polyline) : this(CorePolylineBarrier(polyline.corePolyline))

  // backing property for [geometry]
  private var _geometry: Polyline? = null

  /**
   * Gets the geometry of the polyline-barrier.
   */
  public var geometry: Polyline?
    get() {
      // After the first non-null conversion the same Polyline instance is returned; while the core
      // geometry is null, each read asks the core again.
      _geometry = _geometry ?: Polyline.Factory.convertToPublic(
        corePolylineBarrier.geometry
      )
      return _geometry
    }
    set(value) {
      // Keeping the cache in step with the core means the getter hands back exactly the Polyline
      // that was set, or null.
      _geometry = value
      corePolylineBarrier.geometry = value?.corePolyline
    }

  /**
   * The id of the barrier.
   */
  public var barrierId: Int
    get() = corePolylineBarrier.barrierId
    set(value) {
      corePolylineBarrier.barrierId = value
    }

  /**
   * The name of the barrier
   */
  public var name: String
    get() = corePolylineBarrier.name
    set(value) {
      corePolylineBarrier.name = value
    }

  /**
   * The type of the barrier.
   */
  public var type: BarrierType
    get() = BarrierType.Factory.convertToPublic(
      corePolylineBarrier.type
    )
    set(value) {
      corePolylineBarrier.type = value.coreBarrierType
    }

  /**
   * Returns the cost scale factor for the given network attribute.
   */
  public fun getScaleFactorForCost(
    attributeName: String
  ): Double {
    return corePolylineBarrier.getScaleFactorForCost(
      attributeName
    )
  }

  /**
   * Sets the cost scale factor for the given network attribute.
   */
  public fun setScaleFactorForCost(attributeName: String, scaleFactor: Double): Unit {
    corePolylineBarrier.setScaleFactorForCost(attributeName, scaleFactor)
  }

  /**
   * Creates a copy of this polyline barrier as a new instance.
   */
  public fun clone(): PolylineBarrier {
    // The !! throws NullPointerException if the conversion yields null, so callers never see a
    // nullable result.
    return PolylineBarrier.convertToPublic(corePolylineBarrier.clone())!!
  }

  /**
   * Provides convertToPublic, building wrappers from core barriers with the internal constructor.
   */
  internal companion object Factory : WrappingFactory<CorePolylineBarrier, PolylineBarrier>(::PolylineBarrier)
}

/**
 * The polyline barrier as a core element.
 */
internal val PolylineBarrier.coreElementForPolylineBarrier: CoreElement
  get() = CoreElement.fromPolylineBarrier(corePolylineBarrier)
