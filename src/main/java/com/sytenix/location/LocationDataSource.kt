package com.sytenix.location

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreErrorChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSource
import com.sytenix.internal.jni.CoreLocationDataSourceHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSourceLocationChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDataSourceStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreStartCallbackCallbackListener
import com.sytenix.internal.jni.CoreStopCallbackCallbackListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Provides location and heading information.
 */
public sealed class LocationDataSource protected constructor(
    internal val coreLocationDataSource: CoreLocationDataSource,
) {

  /**
   * Possible error state of the location data source.
   */
  private val _error: MutableStateFlow<Throwable?> = MutableStateFlow(coreLocationDataSource.error?.convertToPublic())
  /**
   * This starts from the core's current error when constructed, then follows
   * errorChangedCallbackListener.
   */
  public val error: StateFlow<Throwable?> = _error.asStateFlow()

  /**
   * OnError handler for the [CoreLocationDataSource].
   */
  private val errorChangedCallbackListener = CoreErrorChangedCallbackListener { coreError ->
    _error.value = coreError?.convertToPublic()
  }

  /**
   * Provides the status of the location data source.
   */
  private val _status: MutableStateFlow<LocationDataSourceStatus> =
    MutableStateFlow(LocationDataSourceStatus.Factory.convertToPublic(coreLocationDataSource.status))
  public val status: StateFlow<LocationDataSourceStatus> = _status.asStateFlow()

  /**
   * Callback for when the status of the location data source changes.
   */
  private val statusChangedCallbackListener =
    CoreLocationDataSourceStatusChangedCallbackListener { coreStatus ->
      _status.value = LocationDataSourceStatus.Factory.convertToPublic(coreStatus)
    }

  /**
   * Provides the device heading, as reported by the data source.
   */
  private val _headingChanged: MutableSharedFlow<Double> = MutableSharedFlow(
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  /**
   * There is no replay, so collectors see only headings emitted after they subscribe. With the
   * unbounded buffer, tryEmit in the callback never fails.
   */
  public val headingChanged: SharedFlow<Double> = _headingChanged.asSharedFlow()

  /**
   * Used to notify the [LocationDataSource] that the device has been pointed in a new direction.
   */
  private val headingChangedCallbackListener =
    CoreLocationDataSourceHeadingChangedCallbackListener { heading ->
      _headingChanged.tryEmit(heading)
    }

  /**
   * The location data source's start callback. It can throw exceptions in [onStart].
   */
  private val locationDataSourceStartCallbackListener = CoreStartCallbackCallbackListener {
    // The core callback cannot suspend, so onStart runs in a coroutine on the environment scope
    // and reports back when it completes.
    ArcGISEnvironment.scope.launch {
      // An exception thrown by onStart is reported the same way as a failed result.
      val result = runCatching { onStart() }.getOrElse { Result.failure(it) }
      // A null exception tells the core data source that the start succeeded.
      coreLocationDataSource.handleStart(result.exceptionOrNull())
    }
  }

  /**
   * The location data source's stop callback.
   */
  private val locationDataSourceStopCallbackListener = CoreStopCallbackCallbackListener {
    ArcGISEnvironment.scope.launch {
      // Any exception from onStop is discarded, so handleStop is always reached and the core data
      // source can finish stopping.
      runCatching { onStop() }
      coreLocationDataSource.handleStop()
    }
  }

  /**
   * The location of the device's current position, as reported by the data source.
   */
  private val _locationChanged: MutableSharedFlow<Location> = MutableSharedFlow(
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  /**
   * This is open, so subclasses can supply their own stream. The core callback still emits only
   * into this class's flow.
   */
  public open val locationChanged: SharedFlow<Location> = _locationChanged.asSharedFlow()

  /**
   * Used to notify the [LocationDataSource] that the device has moved.
   */
  private val locationChangedCallbackListener =
    CoreLocationDataSourceLocationChangedCallbackListener { coreLocation ->
      _locationChanged.tryEmit(Location.Factory.convertToPublic(coreLocation)!!)
    }


  /**
   * Properties initialize in declaration order. The listeners above are already set when
   * registered here, and moving this block above them would register nulls.
   */
  init {
    coreLocationDataSource.setErrorChangedCallback(errorChangedCallbackListener)
    coreLocationDataSource.setStatusChangedCallback(statusChangedCallbackListener)
    coreLocationDataSource.setHeadingChangedCallback(headingChangedCallbackListener)
    coreLocationDataSource.setLocationDataSourceStartCallback(locationDataSourceStartCallbackListener)
    coreLocationDataSource.setLocationDataSourceStopCallback(locationDataSourceStopCallbackListener)
    coreLocationDataSource.setLocationChangedCallback(locationChangedCallbackListener)
  }

  /**
   * The type of the location data source instance.
   */
  internal val objectType: LocationDataSourceType
    get() = LocationDataSourceType.Factory.convertToPublic(coreLocationDataSource.objectType)

  /** The user-defined failure associated with this object. */
  internal val userDefinedFailure: Any?
    get() = coreLocationDataSource.userDefinedFailure


  /**
   * Called when the location data source is starting.
   *
   * A failed result, or an exception thrown here, is passed on to the core data source.
   *
   * Subclasses must override this method.
   */
  public abstract suspend fun onStart(): Result<Unit>

  /**
   * Called when the location data source is stopping.
   *
   * Subclasses must override this method.
   */
  public abstract suspend fun onStop()

  /**
   * Starts the data source asynchronously.
   */
  public suspend fun start(): Result<Unit> {
    val result: Result<Unit> = runCatching {
      // If convertToPublic gives null, the throw happens inside runCatching, so the caller gets a
      // failed Result rather than an escaping exception.
      val wrapper: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreLocationDataSource.startAsync())!!
      wrapper.await()
    }
    val exception = result.exceptionOrNull()
    // runCatching also catches coroutine cancellation. Rethrowing it lets the caller's
    // cancellation go through instead of turning it into an ordinary failed Result.
    if (exception is CancellationException) {
      throw exception
    }
    return result
  }

  /**
   * Stops the data source asynchronously.
   */
  public suspend fun stop(): Result<Unit> {
    val result: Result<Unit> = runCatching {
      val wrapper: CoreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreLocationDataSource.stopAsync())!!
      wrapper.await()
    }
    val exception = result.exceptionOrNull()
    // As in start, cancellation is rethrown and every other failure is returned in the Result.
    if (exception is CancellationException) {
      throw exception
    }
    return result
  }

  /**
   * Updates the location data source with the device heading, as reported by the data source.
   */
  internal fun updateHeading(heading: Double) {
    coreLocationDataSource.updateHeading(heading)
  }

  /**
   * Updates the location data source with the physical location.
   */
  internal fun updateLocation(location: Location) {
    coreLocationDataSource.updateLocation(location.coreLocation)
  }

  /**
   * Factory singleton object for location data sources.
   */
  public object Factory : LocationDataSourceFactory()
}
