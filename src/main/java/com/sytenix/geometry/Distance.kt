package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDistance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A distance value, together with the LinearUnit that defines it.
 *
 * Instances of this class are created internally and cannot be directly created or updated.
 */
public class Distance internal constructor(
  internal val coreDistance: CoreDistance
) {
  /**
   * The LinearUnit used to interpret the distance value.
   */
  private var _unit: LinearUnit? = null
  /**
   * Converted once and cached. The !! throws if the core reports no unit.
   */
  public val unit: LinearUnit
    get() = _unit ?: LinearUnit.Factory.convertToPublic(coreDistance.unit)!!.also { _unit = it }

  /**
   * The distance expressed as a double. The value is expected to be interpreted together with the unit.
   */
  public val value: Double
    get() = coreDistance.value

  /**
   * Only unit is cached. Value is read from the core on every access.
   */
  internal object Factory : WrappingFactory<CoreDistance, Distance>(::Distance)
}
