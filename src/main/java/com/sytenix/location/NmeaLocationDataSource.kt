package com.sytenix.location

import com.sytenix.geometry.DatumTransformation
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreNMEALocationDataSource
import com.sytenix.internal.jni.CoreSatellitesChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * NmeaLocationDataSource reads NMEA messages that specify the GPS receiver location, and GPS satellite positions.
 *
 * NMEA data is supplied to this data source with [pushData].
 */
public class NmeaLocationDataSource internal constructor(
    internal val coreNmeaLocationDataSource: CoreNMEALocationDataSource,
    addToCache: Boolean,
    ) : LocationDataSource(coreNmeaLocationDataSource) {

    /**
     * Create a NmeaLocationDataSource with the given [receiverSpatialReference], [outputSpatialReference]
     * and [outputDatumTransformation]. This initializes the data source, but does not start it.
     * You need to open the data source by calling start().
     */
    public constructor(
        receiverSpatialReference: SpatialReference = SpatialReference(4326, 115700),
        outputSpatialReference: SpatialReference? = null,
        outputDatumTransformation: DatumTransformation? = null
    ): this(
        CoreNMEALocationDataSource(
            receiverSpatialReference.coreSpatialReference,
            outputSpatialReference?.coreSpatialReference,
            outputDatumTransformation?.coreDatumTransformation
        ), addToCache = true) {
        // A secondary constructor body runs after all property initializers and init blocks. So
        // these assignments are not reset by the null initializers declared below, and the getters
        // return the caller's own instances.
        _receiverSpatialReference = receiverSpatialReference
        _outputSpatialReference = outputSpatialReference
        _outputDatumTransformation = outputDatumTransformation
    }

    /**
     * Narrows the inherited flow's element type so collectors get NmeaLocation values without
     * casting.
     */
    override val locationChanged: SharedFlow<NmeaLocation>
        get() = super.locationChanged as SharedFlow<NmeaLocation>

    /**
     * The datum transformation to project the position to the desired SpatialReference.
     */
    public val outputDatumTransformation: DatumTransformation?
        get() = _outputDatumTransformation ?: DatumTransformation.Factory.convertToPublic(coreNmeaLocationDataSource.outputDatumTransformation).also {
            // If the core has no transformation, null is stored and the next read asks the core
            // object again.
            _outputDatumTransformation = it
        }

    /**
     * The spatial reference of the generated locations.
     */
    public val outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference ?: SpatialReference.Factory.convertToPublic(coreNmeaLocationDataSource.outputSpatialReference).also {
            // As with the transformation, a null result is not remembered, so each later read
            // queries the core object.
            _outputSpatialReference = it
        }

    /**
     * The spatial reference of the receiver locations (this is the position that the GPS device measures).
     */
    public val receiverSpatialReference: SpatialReference
        get() = _receiverSpatialReference ?: SpatialReference.Factory.convertToPublic(coreNmeaLocationDataSource.receiverSpatialReference)!!.also {
            // The !! throws if the core object reports no receiver spatial reference.
            _receiverSpatialReference = it
        }

    /**
     * Cached wrappers, filled either by the public constructor or by the first getter read.
     */
    private var _receiverSpatialReference: SpatialReference? = null
    private var _outputSpatialReference: SpatialReference? = null
    private var _outputDatumTransformation: DatumTransformation? = null

    /**
     * Replay 0 means new collectors see only later lists. The unbounded extra buffer lets tryEmit
     * from the callback succeed without suspending. Lists emitted while nobody collects are
     * dropped.
     */
    private val _satellitesChanged = MutableSharedFlow<List<NmeaSatelliteInfo>>(0, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)

    /**
     * A SharedFlow that gets information about the satellites in use as they are detected.
     */
    public val satellitesChanged: SharedFlow<List<NmeaSatelliteInfo>> = _satellitesChanged.asSharedFlow()

    /**
     * Starts the [NmeaLocationDataSource].
     */
    override suspend fun onStart(): Result<Unit> = Result.success(Unit)

    /**
     * Stops the [NmeaLocationDataSource].
     */
    override suspend fun onStop() {
        // Do Nothing
    }

    /**
     * Push data into the data source.
     *
     * @param data the data to push as a byte array containing NMEA messages.
     */
    public fun pushData(data: ByteArray) {
        // The bytes go to the core object unchanged; this wrapper does no parsing or validation.
        coreNmeaLocationDataSource.pushData(data)
    }

    /**
     * A callback listener to receive notifications when satellites states changed.
     */
    private val satellitesChangedCallbackListener =
        CoreSatellitesChangedCallbackListener { satellites ->
            _satellitesChanged.tryEmit(satellites.convertToPublic())
        }

    /**
     * Runs before the public constructor's body, and the public constructor always passes true.
     */
    init {
        if (addToCache) {
            // Maps the core object back to this wrapper in the factory's cache.
            Factory.cache(coreNmeaLocationDataSource, this)
        }
        // Registered for every instance, cached or not. The listener property is declared above
        // this block, so it is already initialized here; moving its declaration below would
        // register null.
        coreNmeaLocationDataSource.setSatellitesChangedCallback(satellitesChangedCallbackListener)
    }
    internal object Factory : WrapperCachingFactory<CoreNMEALocationDataSource, NmeaLocationDataSource>(::NmeaLocationDataSource)


}
