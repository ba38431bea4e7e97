package com.sytenix.realtime

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreConnectionRequestedCallbackListener
import com.sytenix.internal.jni.CoreConnectionStatus
import com.sytenix.internal.jni.CoreConnectionStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreDisconnectionRequestedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityDataSource
import com.sytenix.internal.jni.CoreDynamicEntityObservationPurgedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityObservationReceivedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityPurgedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityReceivedCallbackListener
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLoadRequestedCallbackListener
import com.sytenix.internal.platformextensions.createCoreDictionary
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A dynamic entity data source that reads, shows, and stores dynamic entities.
 */
public sealed class DynamicEntityDataSource(
    internal val coreDynamicEntityDataSource: CoreDynamicEntityDataSource
) : Loadable {

    /**
     * Load, cancelLoad, retryLoad and loadStatus all go through this delegate, which wraps the
     * same core object, so load state lives in the core and not in this class.
     */
    private val loadableDelegate = LoadableImplWithCore(coreDynamicEntityDataSource)

    /**
     * Represents the connection status of the data source.
     */
    private val _connectionStatus =
        MutableStateFlow(
            toConnectionStatusWithError(
                coreDynamicEntityDataSource.connectionStatus,
                connectionError
            )
        )

    public val connectionStatus: StateFlow<ConnectionStatus> =
        _connectionStatus.asStateFlow()

    /**
     * Raised when the connection status changes.
     */
    private val connectionStatusChangedEventCallbackListener =
        CoreConnectionStatusChangedCallbackListener {
            // The error is read from the core at callback time, so the status and its error are
            // paired as the core holds them now, not as they were at construction.
            _connectionStatus.value =
                toConnectionStatusWithError(it, connectionError)
        }

    /**
     * Raised when the connection to the data source is requested.
     */
    private val _connectionRequestedEvent =
        MutableSharedFlow<Unit>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * A [SharedFlow] that emits when the connection to the data source is requested.
     */
    internal val connectionRequestedEvent: SharedFlow<Unit> =
        _connectionRequestedEvent.asSharedFlow()

    /**
     * Listens for when the connection to the data source is requested.
     */
    private val connectionRequestedEventCallbackListener =
        CoreConnectionRequestedCallbackListener {
            // With an unbounded extra buffer and DROP_OLDEST, tryEmit never suspends and never
            // fails, so the core callback thread is never blocked. A SharedFlow with no replay
            // discards emissions made while nothing is collecting, so events raised before a
            // collector subscribes are lost.
            _connectionRequestedEvent.tryEmit(Unit)
        }

    /**
     * Raised when the disconnection from the data source is requested.
     */
    private val _disconnectionRequestedEvent =
        MutableSharedFlow<Unit>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * A [SharedFlow] that emits when the disconnection from the data source is requested.
     */
    internal val disconnectionRequestedEvent: SharedFlow<Unit> =
        _disconnectionRequestedEvent.asSharedFlow()

    /**
     * Listens for when the disconnection of the data source is requested.
     */
    private val disconnectionRequestedEventCallbackListener =
        CoreDisconnectionRequestedCallbackListener {
            // This follows the same non-blocking emit as the connection request: it is dropped if
            // no collector is active.
            _disconnectionRequestedEvent.tryEmit(Unit)
        }

    /**
     * Raised when an observation has been purged from a dynamic entity in the data source.
     */
    private val _dynamicEntityObservationPurgedEvent =
        MutableSharedFlow<DynamicEntityObservationInfo>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * A [SharedFlow] that emits when an observation has been purged from a dynamic entity
     * in the data source.
     */
    public val dynamicEntityObservationPurgedEvent: SharedFlow<DynamicEntityObservationInfo> =
        _dynamicEntityObservationPurgedEvent.asSharedFlow()

    /**
     * Listens for when an observation has been purged from a dynamic entity in the dynamic
     * entity data source.
     */
    private val dynamicEntityObservationPurgedEventCallbackListener =
        CoreDynamicEntityObservationPurgedCallbackListener { dynamicEntityObservationInfo ->
            _dynamicEntityObservationPurgedEvent.tryEmit(
                DynamicEntityObservationInfo.Factory.convertToPublic(
                    dynamicEntityObservationInfo
                )!!
            )
        }

    /**
     * Raised when an observation has been received for a dynamic entity in the data source.
     */
    private val _dynamicEntityObservationReceivedEvent =
        MutableSharedFlow<DynamicEntityObservationInfo>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * A [SharedFlow] that emits when an observation has been received for a dynamic entity
     * in the data source.
     */
    public val dynamicEntityObservationReceivedEvent: SharedFlow<DynamicEntityObservationInfo> =
        _dynamicEntityObservationReceivedEvent.asSharedFlow()

    /**
     * Listens for when an observation has been received for a dynamic entity in the dynamic
     * entity data source.
     */
    private val dynamicEntityObservationReceivedEventCallbackListener =
        CoreDynamicEntityObservationReceivedCallbackListener { dynamicEntityObservationInfo ->
            _dynamicEntityObservationReceivedEvent.tryEmit(
                DynamicEntityObservationInfo.Factory.convertToPublic(
                    dynamicEntityObservationInfo
                )!!
            )
        }

    /**
     * Raised when a dynamic entity is purged.
     */
    private val _dynamicEntityPurgedEvent =
        MutableSharedFlow<DynamicEntityInfo>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * A [SharedFlow] that emits when a dynamic entity is purged.
     */
    public val dynamicEntityPurgedEvent: SharedFlow<DynamicEntityInfo> =
        _dynamicEntityPurgedEvent.asSharedFlow()

    /**
     * Listens for when a dynamic entity is purged.
     */
    private val dynamicEntityPurgedEventCallbackListener =
        CoreDynamicEntityPurgedCallbackListener { dynamicEntityInfo ->
            _dynamicEntityPurgedEvent.tryEmit(
                DynamicEntityInfo.Factory.convertToPublic(
                    dynamicEntityInfo
                )!!
            )
        }

    /**
     * Raised when a dynamic entity has been received.
     */
    private val _dynamicEntityReceivedEvent =
        MutableSharedFlow<DynamicEntityInfo>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * A [SharedFlow] that emits when a dynamic entity has been received.
     */
    public val dynamicEntityReceivedEvent: SharedFlow<DynamicEntityInfo> =
        _dynamicEntityReceivedEvent.asSharedFlow()

    /**
     * Listens for when a dynamic entity is received.
     */
    private val dynamicEntityReceivedEventCallbackListener =
        CoreDynamicEntityReceivedCallbackListener { dynamicEntityInfo ->
            _dynamicEntityReceivedEvent.tryEmit(
                DynamicEntityInfo.Factory.convertToPublic(
                    dynamicEntityInfo
                )!!
            )
        }

    /**
     * Raised when the loading of data source is requested.
     */
    private val _loadRequestedEvent =
        MutableSharedFlow<Unit>(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * This is internal, so only code in this module can react to load requests, for example by
     * answering through setLoadInfoAndError.
     */
    internal val loadRequestedEvent: SharedFlow<Unit> =
        _loadRequestedEvent.asSharedFlow()

    /**
     * Listens for when the loading of the data source is requested.
     */
    private val loadRequestedEventCallbackListener =
        CoreLoadRequestedCallbackListener {
            // This uses the same non-blocking emit as the other events. A request raised with no
            // collector is discarded.
            _loadRequestedEvent.tryEmit(Unit)
        }

    /**
     * This block must stay below every listener property. Kotlin runs initializers in declaration
     * order, so a listener declared after it would still be null when it is registered.
     * _connectionStatus is also already set by this point, so an early status callback has a flow
     * to write to.
     */
    init {
        coreDynamicEntityDataSource.setConnectionStatusChangedEventCallback(connectionStatusChangedEventCallbackListener)
        coreDynamicEntityDataSource.setConnectionRequestedEventCallback(connectionRequestedEventCallbackListener)
        coreDynamicEntityDataSource.setDisconnectionRequestedEventCallback(disconnectionRequestedEventCallbackListener)
        coreDynamicEntityDataSource.setDynamicEntityObservationPurgedEventCallback(dynamicEntityObservationPurgedEventCallbackListener)
        coreDynamicEntityDataSource.setDynamicEntityObservationReceivedEventCallback(dynamicEntityObservationReceivedEventCallbackListener)
        coreDynamicEntityDataSource.setDynamicEntityPurgedEventCallback(dynamicEntityPurgedEventCallbackListener)
        coreDynamicEntityDataSource.setDynamicEntityReceivedEventCallback(dynamicEntityReceivedEventCallbackListener)
        coreDynamicEntityDataSource.setLoadRequestedEventCallback(loadRequestedEventCallbackListener)
    }

    /**
     * Sets the [connectionStatus], the error it carries and a status code.
     */
    internal fun setConnectionStatusAndError(
        status: ConnectionStatus,
        statusCode: Int
    ) {
        // Only Connecting (its previous error) and Failed carry an error. Every other status sends
        // null, which clears any stored error in the core.
        val connectionError = when (status) {
            is ConnectionStatus.Connecting -> status.previousConnectionError
            is ConnectionStatus.Failed -> status.connectionError
            else -> null
        }
        // This overload reports a status code alongside the status and error.
        coreDynamicEntityDataSource.setConnectionStatusAndError(
            status.coreConnectionStatus,
            statusCode,
            connectionError
        )
    }

    /**
     * Sets the [connectionStatus], the error it carries and whether to reconnect.
     */
    internal fun setConnectionStatusAndError(
        status: ConnectionStatus,
        reconnect: Boolean
    ) {
        // The error is chosen the same way as in the status-code overload: Connecting and Failed
        // carry one, others send null.
        val connectionError = when (status) {
            is ConnectionStatus.Connecting -> status.previousConnectionError
            is ConnectionStatus.Failed -> status.connectionError
            else -> null
        }
        // This overload tells the core whether to reconnect instead of passing a status code.
        coreDynamicEntityDataSource.setConnectionStatusAndErrorWithReconnect(
            status.coreConnectionStatus,
            connectionError,
            reconnect
        )
    }

    /**
     * Pairs a core connection status with the error the core holds for it.
     */
    private fun toConnectionStatusWithError(
        coreConnectionStatus: CoreConnectionStatus,
        connectionError: Throwable?
    ): ConnectionStatus = ConnectionStatus.Factory.convertToPublic(coreConnectionStatus, connectionError)

    /**
     * Returns the connection error associated with the connection status.
     */
    private val connectionError: Throwable?
        get() = coreDynamicEntityDataSource.getConnectionError()?.convertToPublic()

    /**
     * Sets the load info and error of the data source.
     */
    internal fun setLoadInfoAndError(
        dynamicEntityDataSourceInfo: DynamicEntityDataSourceInfo?,
        userDefinedError: Any?
    ) {
        // A null info is passed to the core as null. The error object is forwarded as given.
        coreDynamicEntityDataSource.setLoadInfoAndError(dynamicEntityDataSourceInfo?.coreDynamicEntityDataSourceInfo, userDefinedError)
    }

    /**
     * Loads the data source.
     */
    public override suspend fun load(): Result<Unit> = loadableDelegate.load()

    /**
     * Cancels the currently running `load()` operation.
     */
    public override fun cancelLoad(): Unit = loadableDelegate.cancelLoad()

    /**
     * Retry the load operation.
     */
    public override suspend fun retryLoad(): Result<Unit> = loadableDelegate.retryLoad()

    /**
     * The maximum number of reconnection attempts.
     */
    public var maximumReconnectionAttempts: Int
        get() = coreDynamicEntityDataSource.maximumReconnectionAttempts
        set(value) {
            // The value is written straight to the core with no range check here.
            coreDynamicEntityDataSource.maximumReconnectionAttempts = value
        }

    /**
     * The interval between reconnection attempts.
     */
    public var reconnectionInterval: Double
        get() = coreDynamicEntityDataSource.reconnectionInterval
        set(value) {
            // The value is written straight to the core with no range check here. The unit is
            // whatever the core uses.
            coreDynamicEntityDataSource.reconnectionInterval = value
        }

    /**
     * A [StateFlow] that emits the current load status of the data source.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus

    /**
     * Adds an observation to the data source.
     *
     * @param geometry the geometry of the observation
     * @param attributes the name-value attribute pairs
     */
    public fun addObservation(geometry: Geometry?, attributes: Map<String, Any?>) {
        // A null geometry reaches the core as null. Attributes are converted to a
        // string-to-variant dictionary, so keys must be strings and values any variant type; an
        // empty map sends an empty dictionary.
        coreDynamicEntityDataSource.addObservation(
            geometry?.coreGeometry,
            attributes.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT)
        )
    }

    /**
     * Initiates a connection to the data source.
     */
    public suspend fun connect(): Result<Unit> {
        // runCatching catches every Throwable, including coroutine cancellation, which is why the
        // check below is needed.
        val result: Result<Unit> = runCatching {
            // If the task wrapper converts to null, the `!!` throws inside runCatching and comes
            // back as a failed Result, not an uncaught exception.
            CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.connectAsync())!!.await()
        }
        // Cancellation is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // Any failure other than cancellation is returned, never thrown.
        return result
    }

    /**
     * Disconnects from the data source.
     */
    public suspend fun disconnect(): Result<Unit> {
        // runCatching also traps cancellation here, which is filtered out below.
        val result: Result<Unit> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.disconnectAsync())!!.await()
        }
        // Cancellation is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Deletes the entity with the given ID from the data source.
     *
     * @param entityId the ID of the entity to delete.
     */
    public suspend fun deleteEntity(entityId: String): Result<Unit> {
        // An unknown or empty entityId is passed to the core unchanged. Any error it raises comes
        // back as a failed Result.
        val result: Result<Unit> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.deleteEntityAsync(entityId))!!.await()
        }
        // Cancellation is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Deletes all dynamic entities and their observations from the data source.
     */
    public suspend fun purgeAll(): Result<Unit> {
        // runCatching also traps cancellation here, which is filtered out below.
        val result: Result<Unit> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreDynamicEntityDataSource.purgeAllAsync())!!.await()
        }
        // Cancellation is rethrown instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * This is filled on the first read of purgeOptions and reused after that.
     */
    private lateinit var _purgeOptions: DynamicEntityDataSourcePurgeOptions

    /**
     * Returns the purge options for the [DynamicEntityDataSource].
     */
    public val purgeOptions: DynamicEntityDataSourcePurgeOptions
        get() {
            // After the first read, every call returns the same instance, so changes made to it
            // persist without fetching from the core again.
            return if (::_purgeOptions.isInitialized) {
                _purgeOptions
            } else {
                DynamicEntityDataSourcePurgeOptions.Factory.convertToPublic(coreDynamicEntityDataSource.getPurgeOptions())!!
                    .also { _purgeOptions = it }
            }
        }

    /**
     * Returns the type of the [DynamicEntityDataSource].
     */
    internal val objectType: DynamicEntityDataSourceType
        get() = DynamicEntityDataSourceType.Factory.convertToPublic(coreDynamicEntityDataSource.getObjectType())

    /**
     * Concrete data sources are created through this factory, since the class is sealed.
     */
    public object Factory : DynamicEntityDataSourceFactory()
}
