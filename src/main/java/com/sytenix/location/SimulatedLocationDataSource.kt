package com.sytenix.location

import com.sytenix.geometry.Polyline
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSimulatedLocationDataSource
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A location data source used for simulating or playing back position data. The data supplied to
 * this data source can come from an in-memory list of location objects or from a line geometry.
 *
 * You can consider this class an emulator for expected or previously observed data.
 */
public class SimulatedLocationDataSource internal constructor(
  // The wrapped core data source
  internal val coreSimulatedLocationDataSource: CoreSimulatedLocationDataSource,
  // Whether this instance is registered with the wrapper cache
  addToCache: Boolean
) : LocationDataSource(coreSimulatedLocationDataSource) {

  /**
   * Only the public constructors pass true, so only they register this wrapper in the Factory
   * cache under its core object.
   */
  init {
    if (addToCache) {
      Factory.cache(coreSimulatedLocationDataSource, this)
    }
  }

  /**
   * Creates an instance of the class.
   */
  public constructor() : this(CoreSimulatedLocationDataSource(), true)

  /**
   * Creates an instance of the class using an Iterable of locations.
   *
   * @param locations The simulated locations to return from locationChanged
   */
  public constructor(locations: Iterable<Location>) : this() {
    // Locations are appended to the core list one Iterable at a time. An empty Iterable leaves the
    // data source with no locations.
    this.locations.addAll(locations)
  }

  /**
   * Creates an instance of the class based on a polyline and optional simulation parameters.
   *
   * @param polyline The polyline to simulate moving down
   * @param parameters Parameters to use in the simulation
   */
  public constructor(polyline: Polyline, parameters: SimulationParameters? = null) : this() {
    // A null parameters value picks the overload that takes only the polyline, so no
    // SimulationParameters object is created.
    if (parameters == null) this.setLocationsWithPolyline(polyline)
    else this.setLocationsWithPolyline(polyline, parameters)
  }

  /**
   * Updates the location values of the SimulatedLocationDataSource based on a polyline.
   *
   * @param polyline The polyline to simulate moving down
   */
  public fun setLocationsWithPolyline(polyline: Polyline) {
    coreSimulatedLocationDataSource.setLocationsWithPolyline(polyline.corePolyline)
  }

  /**
   * Updates the location values of the SimulatedLocationDataSource based on a polyline and
   * simulation parameters.
   *
   * @param polyline             The polyline to simulate moving down
   * @param simulationParameters Parameters that determine how the locations are generated
   */
  public fun setLocationsWithPolyline(
    polyline: Polyline,
    simulationParameters: SimulationParameters
  ) {
    coreSimulatedLocationDataSource.setLocationsWithPolylineAndParameters(
      polyline.corePolyline,
      simulationParameters.coreSimulationParameters
    )
  }

  /**
   * Stays null until locations is first read. After that, every read returns this same MutableList
   * instance.
   */
  private var _locations: MutableListImpl<Location>? = null

  /**
   * The locations with which the data source is simulated. The returned MutableList can be added to
   * and removed from.
   */
  public val locations: MutableList<Location>
    get() = _locations ?: coreSimulatedLocationDataSource.let { simulatedLocationDataSource ->
      simulatedLocationDataSource.locations
        .convertToPublic<Location>()
        .also {
          _locations = it
        }
    }

  /**
   * Gets or sets the index of [locations] that is set when the data source starts.
   */
  public var currentLocationIndex: Int
    get() = coreSimulatedLocationDataSource.currentLocationIndex.toInt()
    set(value) {
      coreSimulatedLocationDataSource.currentLocationIndex = value.toLong()
    }

  /**
   * Gets or sets the rate at which LocationChanged events occur. It can be used to shorten
   * or extend the time between simulation events.
   */
  public var iterationRate: Double
    get() = coreSimulatedLocationDataSource.iterationRate
    set(value) {
      coreSimulatedLocationDataSource.iterationRate = value
    }

  public object Factory : WrapperCachingFactory<CoreSimulatedLocationDataSource, SimulatedLocationDataSource>(::SimulatedLocationDataSource)

  /**
   * Starting needs no system service or permission, so it always succeeds. Stopping has nothing to
   * release.
   */
  override suspend fun onStart(): Result<Unit> {
    return Result.success(Unit)
  }

  override suspend fun onStop() {
  }

}
