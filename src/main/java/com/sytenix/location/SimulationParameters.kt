package com.sytenix.location

import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreSimulationParameters
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Parameters used in Simulated location data source.
 */
public class SimulationParameters internal constructor(
  // The wrapped core parameters
  internal val coreSimulationParameters: CoreSimulationParameters
) {
  /**
   * Constructs a [SimulationParameters].
   * @param startTime The start time
   * @param velocity The velocity at which the location will propagate in meters per second.
   * @param horizontalAccuracy The horizontal accuracy of the simulated location in meters.
   * @param verticalAccuracy The vertical accuracy of the simulated location in meters.
   */
  public constructor(
    startTime: Instant = Instant.now(),
    velocity: Double = 10.0,
    horizontalAccuracy: Double = 0.0,
    verticalAccuracy: Double = 0.0
  ) : this(
    CoreSimulationParameters(
      startTime.getCoreDateTime(),
      velocity,
      horizontalAccuracy,
      verticalAccuracy
    )
  ) {
    // Keeps the caller's Instant so startTime can return it directly instead of converting from
    // the core date-time.
    _startTime = startTime
  }

  /**
   * Gets or sets the horizontal accuracy of the simulated location in meters.
   */
  public var horizontalAccuracy: Double
    get() = coreSimulationParameters.horizontalAccuracy
    set(value) {
      coreSimulationParameters.horizontalAccuracy = value
    }

  /**
   * Null when the object comes from Factory wrapping an existing core object. The getter then
   * fills it from the core value on first read.
   */
  private var _startTime: Instant? = null

  /**
   * Gets or sets the date and time when the location data source starts to generate data.
   */
  public var startTime: Instant
    get() = _startTime
      ?: coreSimulationParameters.startTime.getInstant()
        .also {
          _startTime = it
        }
    set(value) {
      // Both the cached Instant and the core value are written, so the getter and the core agree.
      _startTime = value
      coreSimulationParameters.startTime = value.getCoreDateTime()
    }

  /**
   * Gets or sets the simulated velocity in meters per second.
   */
  public var velocity: Double
    get() = coreSimulationParameters.velocity
    set(value) {
      coreSimulationParameters.velocity = value
    }

  /**
   * Gets or sets the vertical accuracy of the simulated location in meters
   */
  public var verticalAccuracy: Double
    get() = coreSimulationParameters.verticalAccuracy
    set(value) {
      coreSimulationParameters.verticalAccuracy = value
    }

  /**
   * Wraps an existing core object through the internal constructor, so _startTime starts as null.
   */
  public object Factory : WrappingFactory<CoreSimulationParameters, SimulationParameters>(::SimulationParameters)
}
