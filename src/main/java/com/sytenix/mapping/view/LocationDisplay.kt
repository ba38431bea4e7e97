package com.sytenix.mapping.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import com.sytenix.ArcGISEnvironment
import com.sytenix.R
import com.sytenix.checkApplicationContext
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreAutoPanModeChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDisplay
import com.sytenix.internal.jni.CoreLocationDisplayLocationChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDisplayStatusChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.location.Location
import com.sytenix.location.LocationDataSource
import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.location.SystemLocationDataSource
import com.sytenix.mapping.symbology.PictureMarkerSymbol
import com.sytenix.mapping.symbology.Symbol

/**
 * Wraps a CoreLocationDisplay and exposes its location, auto pan mode and status changes as flows.
 */
@Suppress("unused")
public class LocationDisplay internal constructor(
  internal val coreLocationDisplay: CoreLocationDisplay,
  addToCache: Boolean,
) {

  /**
   * Builds wrappers through the primary constructor reference and keeps them cached per
   * CoreLocationDisplay.
   */
  public companion object Factory : WrapperCachingFactory<CoreLocationDisplay, LocationDisplay>(::LocationDisplay)

  /**
   * Lazily filled copies of the core values: null means not yet read; each getter stores the
   * converted wrapper and each setter overwrites it.
   */
  private var _accuracySymbol: Symbol? = null

  private var _acquiringSymbol: Symbol? = null

  private var _courseSymbol: Symbol? = null

  private var _dataSource: LocationDataSource? = null

  private var _defaultSymbol: Symbol? = null

  private var _headingSymbol: Symbol? = null

  private var _pingAnimationSymbol: Symbol? = null

  // a MutableStateFlow to store the autoPanMode changes
  private val _autoPanMode: MutableStateFlow<LocationDisplayAutoPanMode> =
    MutableStateFlow(LocationDisplayAutoPanMode.Factory.convertToPublic(coreLocationDisplay.autoPanMode))

  // read-only auto pan mode
  public val autoPanMode: StateFlow<LocationDisplayAutoPanMode> = _autoPanMode.asStateFlow()

  /**
   * Updates the auto pan mode when the core auto pan mode changes
   */
  private val autoPanModeChangedCallbackListener =
    CoreAutoPanModeChangedCallbackListener { corePanMode ->
      _autoPanMode.value = LocationDisplayAutoPanMode.Factory.convertToPublic(corePanMode)
    }

  /**
   * Seeded from the core location at construction, so collectors get the current value, or null,
   * before any callback arrives.
   */
  private val _location: MutableStateFlow<Location?> =
    MutableStateFlow(Location.Factory.convertToPublic(coreLocationDisplay.location))
  public val location: StateFlow<Location?> = _location.asStateFlow()

  /**
   * Each location the core reports replaces the StateFlow value; an equal consecutive value is not
   * re-emitted to collectors.
   */
  private val locationChangedCallbackListener =
    CoreLocationDisplayLocationChangedCallbackListener { location ->
      _location.value = Location.Factory.convertToPublic(location)
    }

  // a MutableSharedFlow that emits as new changes of status of this location display
  private val _statusChanged: MutableSharedFlow<Boolean> = MutableSharedFlow(
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  // read-only statusChanged
  public val statusChanged: SharedFlow<Boolean> = _statusChanged.asSharedFlow()

  /**
   * Emits the running status of the location display when the core status changes
   */
  private val statusChangedCallbackListener =
    CoreLocationDisplayStatusChangedCallbackListener { status ->
      _statusChanged.tryEmit(status)
    }

  /**
   * Kotlin runs property initializers and init blocks in textual order, so this block must stay
   * below the flow and listener declarations; placed earlier, the listener fields would still be
   * null when passed to the core object.
   */
  init {
    // This wrapper is registered in the Factory cache for coreLocationDisplay only when addToCache
    // is true; the context constructor always passes true.
    if (addToCache) {
      Factory.cache(coreLocationDisplay, this)
    }

    // register the callbacks with the core location display
    coreLocationDisplay.setAutoPanModeChangedCallback(autoPanModeChangedCallbackListener)
    coreLocationDisplay.setLocationChangedCallback(locationChangedCallbackListener)
    // statusChanged has no replay, so a collector that starts after this call sees only later
    // status changes; its unbounded extra buffer lets tryEmit in the listener always succeed
    // without suspending.
    coreLocationDisplay.setStatusChangedCallback(statusChangedCallbackListener)
  }

  /**
   * Create a LocationDisplay with default symbols
   */
  public constructor() : this(ArcGISEnvironment.checkApplicationContext(), CoreLocationDisplay())

  /**
   * Creates a LocationDisplay with drawable resources and default values
   *
   * @param context the Context to access resources from
   * @param coreLocationDisplay the CoreLocationDisplay to wrap
   */
  internal constructor(
    context: Context,
    coreLocationDisplay: CoreLocationDisplay,
  ) : this(coreLocationDisplay, addToCache = true) {
    // initialize symbols
    courseSymbol = context.loadDrawableAsSymbol(R.drawable.com_sytenix_location_display_course_symbol)
    // This body runs after the primary constructor's init block, so the wrapper is already cached
    // and its callbacks registered; accuracySymbol and pingAnimationSymbol keep whatever the core
    // object provides.
    defaultSymbol = context.loadDrawableAsSymbol(R.drawable.com_sytenix_location_display_default_symbol)
    headingSymbol = context.loadDrawableAsSymbol(R.drawable.com_sytenix_location_display_compass_symbol)
    acquiringSymbol = context.loadDrawableAsSymbol(R.drawable.com_sytenix_location_display_acquiring_symbol)

    // initialize the dataSource
    dataSource = SystemLocationDataSource(context)
  }

  /**
   * The Symbol used to represent the accuracy of the location display.
   */
  public var accuracySymbol: Symbol
    get() = _accuracySymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.accuracySymbol)!!.also {
      // Caching the converted wrapper makes repeated reads return the same Symbol instance; !!
      // throws a NullPointerException if the core object has no accuracy symbol.
      _accuracySymbol = it
    }
    set(value) {
      // Once set, the getter returns this instance and no longer converts the core symbol.
      _accuracySymbol = value
      coreLocationDisplay.accuracySymbol = value.coreSymbol
    }

  /**
   * The symbol to be used while the location data source is acquiring a location.
   */
  public var acquiringSymbol: Symbol
    get() = _acquiringSymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.acquiringSymbol)!!.also {
      _acquiringSymbol = it
    }
    set(value) {
      _acquiringSymbol = value
      coreLocationDisplay.acquiringSymbol = value.coreSymbol
    }

  /**
   * Sets the mode with which the map auto-pans while the location display is active.
   */
  public fun setAutoPanMode(autoPanMode: LocationDisplayAutoPanMode) {
    // _autoPanMode is not written here; the flow changes only when the core reports the new mode
    // through autoPanModeChangedCallbackListener.
    coreLocationDisplay.apply {
      this.autoPanMode = autoPanMode.coreLocationDisplayAutoPanMode
    }
  }

  /**
   * The Symbol used to represent the movement course.
   */
  public var courseSymbol: Symbol
    get() = _courseSymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.courseSymbol)!!.also {
      _courseSymbol = it
    }
    set(value) {
      _courseSymbol = value
      coreLocationDisplay.courseSymbol = value.coreSymbol
    }

  /**
   * The location data source used by the location display.
   */
  public var dataSource: LocationDataSource
    get() = _dataSource ?: LocationDataSource.Factory.convertToPublic(coreLocationDisplay.dataSource)!!.also {
      // Same lazy caching as the symbols; the core data source must be non-null on first read, or
      // !! throws.
      _dataSource = it
    }
    set(value) {
      _dataSource = value
      coreLocationDisplay.dataSource = value.coreLocationDataSource
    }

  /**
   * The symbol used to represent the location.
   */
  public var defaultSymbol: Symbol
    get() = _defaultSymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.defaultSymbol)!!.also {
      _defaultSymbol = it
    }
    set(value) {
      _defaultSymbol = value
      coreLocationDisplay.defaultSymbol = value.coreSymbol
    }

  /**
   * The current heading reported by the location display.
   */
  public val heading: Double get() = coreLocationDisplay.heading

  /**
   * The Symbol used to represent the heading direction.
   */
  public var headingSymbol: Symbol
    get() = _headingSymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.headingSymbol)!!.also {
      _headingSymbol = it
    }
    set(value) {
      _headingSymbol = value
      coreLocationDisplay.headingSymbol = value.coreSymbol
    }

  /**
   * The initial zoom scale of the location display.
   */
  public var initialZoomScale: Double
    get() = coreLocationDisplay.initialZoomScale
    set(value) {
      coreLocationDisplay.initialZoomScale = value
    }

  /**
   * The current location on the map.
   */
  public val mapLocation: Point?
    get() = Point.Factory.convertToPublic(coreLocationDisplay.mapLocation)

  /**
   * The height factor on which the tilt of the map or scene is based.
   */
  public var navigationPointHeightFactor: Float
    get() = coreLocationDisplay.navigationPointHeightFactor
    set(value) {
      coreLocationDisplay.navigationPointHeightFactor = value
    }

  /**
   * The opacity of the symbols displayed in the location display.
   */
  public var opacity: Float
    get() = coreLocationDisplay.opacity
    set(value) {
      coreLocationDisplay.opacity = value
    }

  /**
   * The symbol used by the ping animation.
   */
  public var pingAnimationSymbol: Symbol
    get() = _pingAnimationSymbol ?: Symbol.Factory.convertToPublic(coreLocationDisplay.pingAnimationSymbol)!!.also {
      _pingAnimationSymbol = it
    }
    set(value) {
      _pingAnimationSymbol = value
      coreLocationDisplay.pingAnimationSymbol = value.coreSymbol
    }

  /**
   * Whether the accuracy of the location is shown.
   */
  public var showAccuracy: Boolean
    get() = coreLocationDisplay.showAccuracy
    set(value) {
      coreLocationDisplay.showAccuracy = value
    }

  /**
   * Whether the location symbol is shown.
   */
  public var showLocation: Boolean
    get() = coreLocationDisplay.showLocation
    set(value) {
      coreLocationDisplay.showLocation = value
    }

  /**
   * Whether the ping animation symbol is shown.
   */
  public var showPingAnimationSymbol: Boolean
    get() = coreLocationDisplay.showPingAnimationSymbol
    set(value) {
      coreLocationDisplay.showPingAnimationSymbol = value
    }

  /**
   * Whether the symbol is aligned with the direction of movement.
   */
  public var useCourseSymbolOnMovement: Boolean
    get() = coreLocationDisplay.useCourseSymbolOnMovement
    set(value) {
      coreLocationDisplay.useCourseSymbolOnMovement = value
    }

  /**
   * The part of the current view extent that the location can move offscreen
   * before the map automatically pans to it.
   */
  public var wanderExtentFactor: Float
    get() = coreLocationDisplay.wanderExtentFactor
    set(value) {
      coreLocationDisplay.wanderExtentFactor = value
    }
}

/**
 * Loads the bitmap drawable resource [id] as a picture marker symbol.
 */
private fun Context.loadDrawableAsSymbol(id: Int): Symbol =
  PictureMarkerSymbol.createWithImage(BitmapDrawable(resources, BitmapFactory.decodeResource(resources, id)))
