package com.sytenix.location

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Criteria
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext
import com.sytenix.internal.androidextensions.toEsriLocation
import com.sytenix.internal.jni.CoreLocationDataSource
import kotlin.math.abs

/**
 * Location data source subclass, which uses Android's LocationManager and SensorManager to
 * provide location and heading information respectively.
 *
 * The app must hold location permissions, for example:
 * ```xml
 * <uses-permission android:name="android.permission.ACCESS_COARSE_LOCATION" />
 * <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />
 * ```
 *
 * To change the parameters of the location updates after the data source has started use
 * [requestLocationUpdates].
 *
 * _Provider and criteria selection_
 *
 * Providers are selected from the best enabled provider matching [criteria] and from [userProvider]
 * if it is one of the location manager's providers. If both are given, the union of the two is used.
 * If neither yields a provider, the network and then the gps providers are used if they are
 * enabled. If no provider is selected, a failure Result is produced.
 *
 * _Location updates_
 *
 * Location updates received by [internalLocationListener] are processed in [updateCoreLocation].
 * Null locations are ignored. Updates from the network provider are ignored when the last location
 * came from the gps provider and the new accuracy is more than [ACCURACY_LOCATION_FACTOR] times
 * worse. When the only selected provider is disabled, the last location is reported as last known.
 *
 * _Heading updates_
 *
 * Heading is computed from the accelerometer and magnetic field sensors in
 * [internalHeadingListener] and is only reported when it changes by more than a tolerance.
 */
public class SystemLocationDataSource(
  private var context: Context,
  private var criteria: Criteria? = null,
  // Default to not providing a provider
  private var userProvider: String? = null,
  private var minimumUpdateTimeMs: Long = 100,
  private var minimumUpdateDistance: Float = 0.0f
) : LocationDataSource(CoreLocationDataSource()) {

  /**
   * Creates a data source using [ArcGISEnvironment.applicationContext].
   */
  public constructor(
    criteria: Criteria? = null,
    userProvider: String? = null,
    minimumUpdateTimeMs: Long = 100,
    minimumUpdateDistance: Float = 0.0f
  ) : this(
    ArcGISEnvironment.checkApplicationContext(),
    criteria,
    userProvider,
    minimumUpdateTimeMs,
    minimumUpdateDistance
  )

  /**
   * These are the same checks requestLocationUpdates makes. A negative value throws
   * IllegalArgumentException at construction.
   */
  init {
    require(minimumUpdateTimeMs >= 0)
    require(minimumUpdateDistance >= 0.0f)
  }

  // Keep track of the last reported location. This is used to compare updates between location providers.
  private var lastLocation: android.location.Location? = null

  // Location manager used for requesting location updates and storing last known location.
  // Set in onStart() method
  private var locationManager: LocationManager? = null

  // Sensor manager used for requesting heading updates.
  // Set in onStart() method
  private var sensorManager: SensorManager? = null

  // Names of the location providers chosen by selectProviders().
  private val selectedLocationProviders = arrayListOf<String>()

  /**
   * Callback class that listens to system location updates and passes them to the data source
   */
  private val internalLocationListener = object : LocationListener {
    override fun onLocationChanged(location: android.location.Location) {
      updateCoreLocation(location)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    // Re-registers every selected provider and re-reads the last known location of the first one.
    // The Result is ignored.
    override fun onProviderEnabled(provider: String) {
      // Restart location updates when a selected provider has been enabled
      if (provider in selectedLocationProviders) startRequestLocationUpdates()
    }

    // With several selected providers the others may still report, so nothing is sent. With one,
    // lastLocation is re-sent flagged as last known, and a null lastLocation is dropped.
    override fun onProviderDisabled(provider: String) {
      // Only report location when the last provider was disabled
      if (provider in selectedLocationProviders && selectedLocationProviders.size == 1) {
        updateCoreLocation(lastLocation, isLastKnown = true)
      }
    }

    override fun onFlushComplete(requestCode: Int) {}
  }

  /**
   * Callback class that listens to sensor updates and reports the resulting heading
   */
  private val internalHeadingListener = object : SensorEventListener {
    // This is read by updateCoreLocation for every location. It stays north until a heading
    // differs from it by more than updateTolerance.
    var lastHeading = HEADING_NORTH
    private var heading = HEADING_NORTH
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private val R = FloatArray(9)
    private val I = FloatArray(9)
    private val orientation = FloatArray(3)

    // Degrees per radian, 180 / π.
    private val rad2deg = 57.2957795f
    // Measured in degrees.
    private val updateTolerance = 7.5f

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    override fun onSensorChanged(event: SensorEvent) {
      when (event.sensor.type) {
        // Each event fills only its own sensor's array, so the rotation matrix pairs it with the
        // latest reading of the other sensor. While gravity or geomagnetic is still all zeros,
        // getRotationMatrix returns false and no heading is computed.
        Sensor.TYPE_ACCELEROMETER -> for (i in gravity.indices) gravity[i] = event.values[i]
        Sensor.TYPE_MAGNETIC_FIELD -> for (i in geomagnetic.indices) geomagnetic[i] =
          event.values[i]
        else -> {} // Not relevant sensor type
      }

      val isRotationMatrixSuccess =
        SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)

      if (isRotationMatrixSuccess) {
        SensorManager.getOrientation(R, orientation)
        // The azimuth in radians (-π..π) becomes degrees in 0..360. For example, -90° becomes
        // 270°.
        heading = orientation[0] * rad2deg
        if (heading < 0) heading += 360

        // Only update the last heading when the difference between the last heading
        // and the current heading is greater than updateTolerance deg
        val headingDelta = abs(heading - lastHeading)
        // The second bound handles the 0/360 wrap. For example, 358 and 3 give a delta of 355,
        // which is not below 352.5, so the update is skipped because they are really 5° apart.
        if (headingDelta > updateTolerance && headingDelta < 360 - updateTolerance) {
          lastHeading = heading
          updateHeading(lastHeading.toDouble())
        }
      }
    }
  }

  /*
   * Check if location providers have been chosen either via defined criteria or provider, otherwise
   * try and use the network, then gps.
   * If none are selected return a failure Result.
   */
  private fun selectProviders(): Result<Unit> {
    val locationManager = locationManager
      ?: return Result.failure(
        IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE)
      )

    // Clearing first means a call from requestLocationUpdates replaces the previous selection
    // instead of extending it.
    selectedLocationProviders.clear()

    criteria?.let { setCriteria ->
      val criteriaProvider = locationManager.getBestProvider(setCriteria, true)
      // With enabledOnly set to true, getBestProvider returns null when no enabled provider
      // matches, and nothing is added.
      criteriaProvider?.let { selectedLocationProviders.add(it) }
    }

    // The user provider is checked against all providers, enabled or not.
    userProvider?.let { userProvider ->
      if (userProvider in locationManager.allProviders) {
        selectedLocationProviders.add(userProvider)
      }
    }

    // The fallback runs only when neither criteria nor userProvider selected anything. Network
    // goes first, so it becomes index 0 for the last known location lookup.
    if (selectedLocationProviders.isEmpty()) {
      val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
      val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

      if (networkEnabled) selectedLocationProviders.add(LocationManager.NETWORK_PROVIDER)
      if (gpsEnabled) selectedLocationProviders.add(LocationManager.GPS_PROVIDER)
    }

    return if (selectedLocationProviders.isEmpty()) {
      Result.failure(
        IllegalStateException(
          "No location providers were selected with the given criteria or user-defined provider."
        )
      )
    } else {
      Result.success(Unit)
    }
  }

  /**
   * Stores the last known location of the first selected provider and registers
   * [internalLocationListener] with [locationManager] for every selected provider.
   */
  @SuppressLint("MissingPermission")
  private fun startRequestLocationUpdates(): Result<Unit> {
    val locationManager = locationManager
      ?: return Result.failure(
        IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE)
      )
    var lastKnownLocation: android.location.Location? = null

    // This requires at least one selected provider. Every caller reaches here only with a
    // non-empty selection.
    lastKnownLocation = runCatching {
      locationManager.getLastKnownLocation(
        selectedLocationProviders[0]
      )
    }.getOrNull()?.apply {
      // Reset speed and bearing of the last known location.
      speed = 0.0f
      // Speed and bearing are zeroed so the stored last known fix carries no motion.
      bearing = 0.0f
    }
    // lastLocation is replaced even with null, which turns off the gps/network accuracy filter
    // until the next fix.
    lastLocation = lastKnownLocation

    // Exceptions such as a missing permission become a failure Result. Registration stops at the
    // failing provider, and earlier providers stay registered.
    val requestSuccess = runCatching {
      for (provider in selectedLocationProviders) {
        locationManager.requestLocationUpdates(
          provider, minimumUpdateTimeMs,
          minimumUpdateDistance, internalLocationListener, context.mainLooper
        )
      }
    }.isSuccess

    return if (requestSuccess) Result.success(Unit) else Result.failure(
      IllegalStateException(
        "Could not start requesting location updates. Does this app have location permissions?"
      )
    )
  }

  /**
   * This method registers listeners for the [Sensor.TYPE_ACCELEROMETER] and
   * [Sensor.TYPE_MAGNETIC_FIELD] sensors
   */
  private fun startUpdateHeading() {
    sensorManager?.apply {
      registerListener(
        internalHeadingListener, getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        SensorManager.SENSOR_DELAY_UI
      )
      registerListener(
        internalHeadingListener, getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
        SensorManager.SENSOR_DELAY_UI
      )
    }
  }

  /**
   * This method is called during the stop phase of the data source and unregisters listeners for
   * sensor events.
   */
  private fun stopUpdateHeading() {
    sensorManager?.unregisterListener(internalHeadingListener)
  }

  /**
   * Filters an Android location and passes it on to the data source as an Esri location.
   */
  private fun updateCoreLocation(location: android.location.Location?, isLastKnown: Boolean = false) {
    // Reject any null values that came through
    if (location == null) return

    // Reject network locations that are much less accurate than the last gps location
    lastLocation?.let {
      // For example, if the last gps accuracy is 10 m, a network fix with 25 m accuracy (more than
      // 20) is dropped. One with 20 m is kept because the comparison is strict.
      if (location.provider == LocationManager.NETWORK_PROVIDER
        && it.provider == LocationManager.GPS_PROVIDER
        && location.accuracy > ACCURACY_LOCATION_FACTOR * it.accuracy
      ) {
        return
      }
    }

    // Update the last location for future similarity checking
    lastLocation = location

    // Pass in the last known heading.
    val esriLocation = location.toEsriLocation(
      isLastKnown,
      internalHeadingListener.lastHeading
    )
    // The location carries the last reported heading, or north if no heading has been reported.
    updateLocation(esriLocation)
  }

  override suspend fun onStart(): Result<Unit> {
    // System services are looked up at start, not at construction, so the context is only used
    // here.
    locationManager = (context
      .getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
      ?: return Result.failure(
        IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE)
      )

    // This may be null. The heading methods then do nothing and the heading stays north.
    sensorManager = (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?)

    // Select providers and start requesting updates, stopping at the first failure.
    selectProviders().onFailure { return Result.failure(it) }
    // This must come after selectProviders, because it reads selectedLocationProviders[0].
    startRequestLocationUpdates().onFailure { return Result.failure(it) }
    // A missing sensor does not fail the start.
    startUpdateHeading()

    return Result.success(Unit)
  }

  override suspend fun onStop() {
    // locationManager is left as null if never started and thus its safe to handle this method.
    locationManager?.removeUpdates(internalLocationListener)
    // removeUpdates above drops this listener for every provider it was registered with.
    stopUpdateHeading()
  }

  /**
   * Request location updates with the provided criteria through [criteria], and with a user
   * defined provider of [provider].
   *
   * Can only be used when the [SystemLocationDataSource] has been started, otherwise a failure
   * Result is returned stating "Request location updates can only be used when the
   * SystemLocationDataSource is Started"
   *
   * Calls to this method override previously set parameters.
   *
   * If both criteria and provider are specified, then location updates will come from providers
   * selected by the union of the two specifications. If neither yields a provider, then
   * [LocationManager.NETWORK_PROVIDER] and [LocationManager.GPS_PROVIDER] will be used if enabled.
   *
   * @param criteria Used for choosing the best provider for location updates based on your criteria
   * @param provider The provider to use for location updates
   * @param minimumUpdateTimeMs Minimum time interval between location updates
   * @param minimumUpdateDistance Minimum distance between location updates
   * @throws IllegalArgumentException if minimum update time is less than 0, or if minimum update
   *    distance is less than 0.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  public fun requestLocationUpdates(
    criteria: Criteria? = null,
    provider: String? = null,
    minimumUpdateTimeMs: Long = 100,
    minimumUpdateDistance: Float = 0.0f
  ): Result<Unit> {
    require(minimumUpdateTimeMs >= 0)
    require(minimumUpdateDistance >= 0.0f)

    // The require checks come first, so invalid arguments throw even when the data source is not
    // started.
    if (status.value != LocationDataSourceStatus.Started) {
      return Result.failure(
        IllegalStateException(
          "Request location updates can only be used when the SystemLocationDataSource is Started"
        )
      )
    }

    // The fields are overwritten before selection. If selection then fails, the new values stay
    // and the existing registrations are left in place.
    this.criteria = criteria
    userProvider = provider
    this.minimumUpdateTimeMs = minimumUpdateTimeMs
    this.minimumUpdateDistance = minimumUpdateDistance

    selectProviders().onFailure { return Result.failure(it) }

    locationManager?.removeUpdates(internalLocationListener)
    return startRequestLocationUpdates()
  }

  internal companion object {
    const val WKID_WGS_84 = 4326
    const val WKID_WGS_84_VERTICAL = 115700

    // North in heading
    const val HEADING_NORTH = 0f

    // The factor of the accuracy of a new network location compared to
    // the previous gps location, after which the new location is ignored.
    const val ACCURACY_LOCATION_FACTOR = 2.0

    // Error message string to define user action required to access Android Location Manager
    const val LOCATION_MANAGER_NULL_MESSAGE =
      "LocationManager was null. This is probably because the ArcGISEnvironment.applicationContext was not set."

    // Extra fields to enrich the Location data to be returned.
    const val SATELLITES = "satellites"
    const val NETWORK_LOCATION_TYPE = "networkLocationType"
  }
}
