package com.sytenix.analysis

import com.sytenix.UnitSystem
import com.sytenix.geometry.Distance
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreLocationDistanceMeasurement
import com.sytenix.internal.jni.CoreMeasurementChangedCallbackListener
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Initializes the analysis with the object reference created in Core.
 */
public class LocationDistanceMeasurement internal constructor(
    internal val coreLocationDistanceMeasurement: CoreLocationDistanceMeasurement,
    addToCache: Boolean
) : Analysis(coreAnalysis = coreLocationDistanceMeasurement) {

    /**
     * Each backing field holds the wrapper from the first getter read and is returned from then
     * on; the distance fields are cleared when a location or unit system is set or Core reports a
     * change. The getter asks Core only while the field is null.
     */
    private var _directDistance: Distance? = null
    private var _horizontalDistance: Distance? = null

    private var _verticalDistance: Distance? = null

    private fun clearDistances() {
        _directDistance = null
        _horizontalDistance = null
        _verticalDistance = null
    }

    private var _startLocation: Point? = null

    private var _endLocation: Point? = null

    /**
     * Replay is 0, so events emitted while nothing collects are not kept. The extra buffer of
     * Int.MAX_VALUE means tryEmit never suspends and does not fail for a full buffer.
     */
    private val _measurementChanged = MutableSharedFlow<LocationDistanceMeasurementChanged>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Flow of measurement changed events.
     *
     * The client can collect this flow to perform their custom action when the measurement parameters change.
     */
    public val measurementChanged: SharedFlow<LocationDistanceMeasurementChanged> = _measurementChanged.asSharedFlow()

    // Forwards the distances reported by Core to the measurement changed flow.
    private val measurementChangedCallbackListener = CoreMeasurementChangedCallbackListener {
        // Each converted distance is asserted non-null, so a null from Core throws inside the
        // callback.
        directDistance,
        horizontalDistance,
        verticalDistance ->
        clearDistances()
        _measurementChanged.tryEmit(
            LocationDistanceMeasurementChanged(
                directDistance = Distance.Factory.convertToPublic(directDistance)!!,
                horizontalDistance = Distance.Factory.convertToPublic(horizontalDistance)!!,
                verticalDistance = Distance.Factory.convertToPublic(verticalDistance)!!
            )
        )
    }

    /**
     * Property initializers run in declaration order, so the listener above is already assigned
     * when it is registered here.
     */
    init {
        if (addToCache) {
            // Caching maps the Core object back to this wrapper so Factory lookups return this
            // instance instead of building another.
            Factory.cache(coreLocationDistanceMeasurement, this)
        }
        coreLocationDistanceMeasurement.setMeasurementChangedCallback(measurementChangedCallbackListener)
    }

    /**
     * This constructor always caches and keeps the given points, so the getters return these same
     * instances without converting from Core.
     */
    public constructor(
        startLocation: Point,
        endLocation: Point
    ) : this(CoreLocationDistanceMeasurement(startLocation.corePoint, endLocation.corePoint), true) {
        _startLocation = startLocation
        _endLocation = endLocation
    }

    /**
     * Distance from the start and end points.
     */
    public val directDistance: Distance?
        get() = _directDistance ?: Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.directDistance)
            .also { _directDistance = it }

    /**
     * Distance between the horizontal coordinates of the start and end points.
     */
    public val horizontalDistance: Distance?
        get() = _horizontalDistance
            ?: Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.horizontalDistance)
                .also { _horizontalDistance = it }

    /**
     * Gets or sets the location where the second point is placed or where user ends the distance measurement.
     */
    public var endLocation: Point
        set(value) {
            // The cached point is replaced before Core is updated, so the getter returns the
            // instance passed in.
            _endLocation = value
            coreLocationDistanceMeasurement.setEndLocation(value.corePoint)
            clearDistances()
        }
        get() = _endLocation
            ?: Point.Factory.convertToPublic(coreLocationDistanceMeasurement.endLocation as CorePoint)!!.also {
                _endLocation = it
            }

    /**
     * Difference between the vertical coordinates of the start and end points.
     */
    public val verticalDistance: Distance?
        get() = _verticalDistance ?: Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.verticalDistance)
            .also { _verticalDistance = it }

    /**
     * Gets or sets the location where the first point is placed or where user starts the distance measurement.
     */
    public var startLocation: Point
        set(value) {
            _startLocation = value
            coreLocationDistanceMeasurement.setStartLocation(value.corePoint)
            clearDistances()
        }
        get() = _startLocation
            ?: Point.Factory.convertToPublic(coreLocationDistanceMeasurement.startLocation as CorePoint)!!.also {
                _startLocation = it
            }

    /**
     * Unit system for distance measurement.
     */
    public var unitSystem: UnitSystem
        set(value) {
            // Unit system is not cached; every read converts the current Core value.
            coreLocationDistanceMeasurement.setUnitSystem(value.coreUnitSystem)
            clearDistances()
        }
        get() = UnitSystem.Factory.convertToPublic(coreLocationDistanceMeasurement.unitSystem)

    /**
     * Builds wrappers for Core objects through the internal constructor and keeps one wrapper per
     * Core object.
     */
    internal object Factory :
        WrapperCachingFactory<CoreLocationDistanceMeasurement, LocationDistanceMeasurement>(::LocationDistanceMeasurement)
}
