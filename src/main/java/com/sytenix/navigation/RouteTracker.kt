package com.sytenix.navigation

import com.sytenix.ResourceProvider
import com.sytenix.Resourceable
import com.sytenix.ResourceableImpl
import com.sytenix.UnitSystem
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreNewVoiceGuidanceCallbackListener
import com.sytenix.internal.jni.CoreRerouteCompletedCallbackListener
import com.sytenix.internal.jni.CoreRerouteStartedCallbackListener
import com.sytenix.internal.jni.CoreRouteTracker
import com.sytenix.internal.jni.CoreSpeechEngineReadyCallbackListener
import com.sytenix.internal.jni.CoreTrackingStatusChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.location.Location
import com.sytenix.tasks.networkanalysis.RouteResult

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A helper class for navigating along a route.
 *
 * The tracker tracks progress along a route as new locations are reported via the [trackLocation] method.
 * It also provides voice guidance about route maneuvers.
 */
public class RouteTracker internal constructor(
    internal val coreRouteTracker: CoreRouteTracker
) : Resourceable by ResourceableImpl(coreRouteTracker) {

    /**
     * Indicates how the [RouteTracker] is tracking the current route.
     */
    private val _trackingStatus: MutableStateFlow<TrackingStatus?>  =
        MutableStateFlow(TrackingStatus.Factory.convertToPublic(coreRouteTracker.getTrackingStatus()))

    /**
     * Gets a [StateFlow] containing the current status of this route tracker.
     */
    public val trackingStatus: StateFlow<TrackingStatus?> = _trackingStatus.asStateFlow()

    // The callback passed to the SDK; updates the tracking status when it changes.
    private val trackingStatusChangedCallbackListener =
        CoreTrackingStatusChangedCallbackListener (
            {
                // StateFlow keeps only the latest status, and collectors are not notified when the
                // new status equals the current one.
                _trackingStatus.value = TrackingStatus.Factory.convertToPublic(it)
            })

    /**
     * An event produced when a new [VoiceGuidance] is available to read.
     */
    private val _newVoiceGuidance: MutableSharedFlow<VoiceGuidance?> = MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Gets a [SharedFlow] that emits a [VoiceGuidance] when new voice guidance is available.
     */
    public val newVoiceGuidance: SharedFlow<VoiceGuidance?> = _newVoiceGuidance.asSharedFlow()

    // The callback passed to the SDK.
    private val newVoiceGuidanceCallbackListener =
        CoreNewVoiceGuidanceCallbackListener {
            // tryEmit doesn't suspend, so the SDK callback is never blocked by slow collectors.
            _newVoiceGuidance.tryEmit(VoiceGuidance.Factory.convertToPublic(it)!!)
        }

    /**
     * An event produced when a reroute has completed.
     * The reroute event provides the [TrackingStatus] for immediate use.
     */
    private val _rerouteCompleted: MutableSharedFlow<Result<TrackingStatus>> = MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Gets a [SharedFlow] that emits the [TrackingStatus] or the error when a reroute completes.
     */
    public val rerouteCompleted: SharedFlow<Result<TrackingStatus>> = _rerouteCompleted.asSharedFlow()

    // The callback passed to the SDK.
    private val rerouteCompletedCallbackListener =
        CoreRerouteCompletedCallbackListener {trackingStatusCore, errorCore ->
            if (errorCore != null) {
                // With an unbounded extra buffer and DROP_OLDEST, tryEmit never fails or suspends.
                // With no collectors subscribed, the event is not kept for later ones.
                _rerouteCompleted.tryEmit(Result.failure(errorCore.convertToPublic()))
            } else {
                // A missing status on a successful reroute makes !! throw inside the core callback
                // instead of emitting.
                _rerouteCompleted.tryEmit(Result.success(TrackingStatus.Factory.convertToPublic(trackingStatusCore)!!))
            }
        }

    /**
     * An event produced when a reroute starts.
     */
    private val _rerouteStarted: MutableSharedFlow<Unit?> = MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Gets a [SharedFlow] that emits when a reroute starts.
     */
    public val rerouteStarted: SharedFlow<Unit?> = _rerouteStarted.asSharedFlow()

    // The callback passed to the SDK.
    private val rerouteStartedCallbackListener =
        CoreRerouteStartedCallbackListener {
            // Unit is always emitted here, even though the flow type also admits null.
            _rerouteStarted.tryEmit(Unit)
        }

    /**
     * Until setSpeechEngineReadyCallback is called, the speech engine is reported as ready. The
     * lambda is read again on every core query, so a replacement applies from the next query on.
     */
    private var isSpeechEngineReady = { true }

    // The callback passed to the SDK.
    private val speechEngineReadyCallbackListener =
        CoreSpeechEngineReadyCallbackListener {
            // The core callback takes its answer through setValue on the passed element rather
            // than through a return value.
            it.setValue(getCoreElementFromSpeechEngineReadyStatus())
        }


    /**
     * Init blocks and property initializers run in textual order, so the listeners above are
     * already built here; moving this block above them would register null listeners.
     */
    init {
        // attach a tracking status changed callback
        coreRouteTracker.setTrackingStatusChangedCallback(trackingStatusChangedCallbackListener)
        // attach a new voice guidance available callback
        coreRouteTracker.setNewVoiceGuidanceCallback(newVoiceGuidanceCallbackListener)
        // attach a reroute completed callback
        coreRouteTracker.setRerouteCompletedCallback(rerouteCompletedCallbackListener)
        // attach a reroute started callback
        coreRouteTracker.setRerouteStartedCallback(rerouteStartedCallbackListener)
        // attach a speech engine ready callback
        coreRouteTracker.setSpeechEngineReadyCallback(speechEngineReadyCallbackListener)

        // set the resource provider for the tracker
        coreRouteTracker.setResourceProvider(ResourceProvider.coreResourceProvider)
    }

    /**
     * Creates a [RouteTracker] for a route of the given [RouteResult].
     * @param routeResult The [RouteResult] object.
     * @param routeIndex The index that specifies which route from the result to use.
     * @param skipCoincidentStops Indicates whether a stop from the [RouteResult] that coincides with the previous stop should
     * be ignored.
     */
    public constructor(routeResult: RouteResult, routeIndex: Int, skipCoincidentStops: Boolean): this(
        CoreRouteTracker(routeResult.coreRouteResult, routeIndex, skipCoincidentStops)
    )

    /**
     * The boolean is wrapped in a CoreElement because the core ready callback is answered with an
     * element.
     */
    private fun getCoreElementFromSpeechEngineReadyStatus(): CoreElement = CoreElement.fromBool(isSpeechEngineReady())

    /**
     * Cancels rerouting.
     */
    public fun cancelRerouting() {
        coreRouteTracker.cancelRerouting()
    }

    /**
     * Disables rerouting during tracking.
     */
    public fun disableRerouting() {
        coreRouteTracker.disableRerouting()
    }

    /**
     * Enables rerouting using the given parameters.
     *
     * @param parameters The [ReroutingParameters] object.
     */
    public suspend fun enableRerouting(parameters: ReroutingParameters): Result<Unit> {
        try {
            // If the core task converts to null, !! throws here, and the catch below returns that
            // as a failed Result.
            val awaitable = CoreTaskWrapper.Factory.convertToPublic(coreRouteTracker.enableReroutingAsync(parameters.coreReroutingParameters))!!
            awaitable.await()
            return Result.success(Unit)
        } catch (thrown: Throwable) {
            // Coroutine cancellation is rethrown so the caller's coroutine still cancels; every
            // other error becomes a failed Result instead of an exception.
            if (thrown is CancellationException) throw thrown
            return Result.failure(thrown)
        }
    }

    /**
     * Generates voice guidance for the current tracking status.
     * @return The voice guidance for the current tracking status, or null if there is none.
     */
    public fun generateVoiceGuidance(): VoiceGuidance?{
        // Unlike the newVoiceGuidance event, this is generated on demand from the current tracking
        // status and may be null.
        val voiceGuidanceCore = coreRouteTracker.generateVoiceGuidance()
        return VoiceGuidance.Factory.convertToPublic(voiceGuidanceCore)
    }

    /**
     * Whether stops that coincide with the previous stop are skipped.
     */
    public fun getSkipCoincidentStops(): Boolean{
        return coreRouteTracker.getSkipCoincidentStops()
    }

    /**
     * True if rerouting is enabled.
     */
    public fun isReroutingEnabled(): Boolean {
        return coreRouteTracker.getIsReroutingEnabled()
    }

    /**
     * Sets the unit system used in voice guidance strings.
     */
    public fun setVoiceGuidanceUnitSystem(value: UnitSystem) {
        coreRouteTracker.setVoiceGuidanceUnitSystem(value.coreUnitSystem)
    }

    public fun getVoiceGuidanceUnitSystem(): UnitSystem? {
        val voiceGuidanceUnitSystem = coreRouteTracker.getVoiceGuidanceUnitSystem()
        // Null is returned when the core unit system has no public counterpart.
        return UnitSystem.Factory.convertToPublic(voiceGuidanceUnitSystem)
    }

    /**
     * Sets the callback that is invoked by the [RouteTracker] to check whether the speech synthesizer is ready to start speaking.
     * @param speechEngineReady The callback that returns the readiness status
     */
    public fun setSpeechEngineReadyCallback(speechEngineReady: () -> Boolean) {
        isSpeechEngineReady = speechEngineReady
    }

    /**
     * Begins tracking along the next destination in the route.
     */
    public suspend fun switchToNextDestination(): Result<Unit> {
        try {
            val awaitable = CoreTaskWrapper.Factory.convertToPublic(coreRouteTracker.switchToNextDestinationAsync())!!
            awaitable.await()
            return Result.success(Unit)
        } catch (thrown: Throwable) {
            // Coroutine cancellation is rethrown; any other error comes back as a failed Result.
            if (thrown is CancellationException) throw thrown
            return Result.failure(thrown)
        }
    }

    /**
     * Updates the tracker with the current location.
     * @param location The new [location][Location] to be tracked
     * @return A [Result] that is successful once the location has been tracked.
     */
    public suspend fun trackLocation(location: Location): Result<Unit> {
        try {
            val awaitable = CoreTaskWrapper.Factory.convertToPublic(coreRouteTracker.trackLocationAsync(location.coreLocation))!!
            awaitable.await()
            return Result.success(Unit)
        } catch (thrown: Throwable) {
            // Coroutine cancellation is rethrown; any other error, including a failed tracking
            // update, comes back as a failed Result.
            if (thrown is CancellationException) throw thrown
            return Result.failure(thrown)
        }
    }

    /**
     * Tells the tracker to use a different route result.
     *
     * @param routeResult A RouteResult object.
     * @param routeIndex The index of the route in the result to use.
     */
    internal suspend fun updateRouteResult(routeResult: RouteResult, routeIndex: Int): Result<Unit> {
        try {
            val awaitable = CoreTaskWrapper.Factory.convertToPublic(coreRouteTracker.updateRouteResultAsync(routeResult.coreRouteResult, routeIndex))!!
            awaitable.await()
            return Result.success(Unit)
        } catch (thrown: Throwable) {
            // Coroutine cancellation is rethrown; any other error comes back as a failed Result.
            if (thrown is CancellationException) throw thrown
            return Result.failure(thrown)
        }
    }

    /**
     * The factory builds a RouteTracker around an existing CoreRouteTracker through the internal
     * constructor, so those instances register the same callbacks and resource provider as ones
     * made from a RouteResult.
     */
    public companion object Factory : WrappingFactory<CoreRouteTracker, RouteTracker>(::RouteTracker)
}
