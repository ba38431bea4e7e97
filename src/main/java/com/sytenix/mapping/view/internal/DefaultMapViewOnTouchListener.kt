/*
 * Turns raw touches on the map view into map movement and public gesture events. Each MotionEvent
 * first updates the shared GestureState and then goes through a fixed, ordered list of
 * recognizers. Their flows are collected only after onLifecycleReady is called, and only while the
 * map view's lifecycle is resumed. Each handler moves, zooms or rotates the map when
 * interactionOptions allows it, or forwards to the geometry editor or magnifier. Events for
 * callers are re-emitted through SharedFlows.
 */
package com.sytenix.mapping.view.internal

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.sytenix.internal.kotlinextensions.launchAndCollectIn
import com.sytenix.mapping.view.DoubleTapEvent
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import com.sytenix.mapping.view.LongPressEvent
import com.sytenix.mapping.view.MapView
import com.sytenix.mapping.view.MapViewInteractionOptions
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.mapping.view.TwoPointerTapEvent
import com.sytenix.mapping.view.UpEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Implementation of [View.OnTouchListener] for the [MapView] that uses the gesture recognizers
 * and emits the [MapView] gesture events. Captures the touch events at the
 * [MapView] level. Should be registered as an [View.OnTouchListener] with the
 * [MapView].
 *
 * @property mapView is the [MapView] on which this interaction configuration will be applied
 */
internal class DefaultMapViewOnTouchListener(
    context: Context,
    private val mapView: MapView
) : View.OnTouchListener {

    /**
     * Contains the value of the various thresholds for the supported gesture recognizers.
     */
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts = ThresholdsAndTimeouts.fromContext(
        context
    )

    /**
     * Contains information about the current state of the pointers during gesture interaction.
     */
    private val currentGestureState: GestureState = GestureState(thresholdsAndTimeouts)

    /**
     * The interaction options for gestures on the [MapView].
     */
    var interactionOptions: MapViewInteractionOptions = MapViewInteractionOptions()

    /**
     * Recognizes single tap interaction on the map.
     */
    private val singleTapConfirmedGestureRecognizer: SingleTapConfirmedGestureRecognizer =
        SingleTapConfirmedGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts,
            {
                // The scope is handed over as a lambda, so mapView.lifeCycleOwner is read only
                // when the recognizer invokes it, not while this listener is being constructed.
                mapView.lifeCycleOwner.lifecycleScope
            }
        )

    /**
     * Recognizes pan interaction on the map.
     */
    private val panGestureRecognizer: PanGestureRecognizer = PanGestureRecognizer(
        currentGestureState,
        thresholdsAndTimeouts
    )

    /**
     * Recognizes the rotate interaction on the map
     */
    private val rotateGestureRecognizer: RotateGestureRecognizer =
        RotateGestureRecognizer(currentGestureState, thresholdsAndTimeouts, interactionOptions)

    /**
     * Rotates the map as per the interaction events received from [rotateGestureRecognizer].
     */
    internal inner class MapViewRotator {
        // Accumulated rotation for the current gesture, kept apart from the map's own rotation.
        // Snapping is applied only to the value sent to the map, never stored here, so small
        // deltas can still carry the rotation back out of the snap range.
        private var currentRotation: Double = 0.0

        // Seeds the accumulator from the map's actual rotation. Without it, deltas of a new
        // gesture would be added to the value left over from the previous gesture.
        fun onRotationStartEvent() {
            currentRotation = mapView.mapRotation.value
        }

        fun onRotationChangeEvent(rotationChangeEvent: RotationChangeEvent) {
            // The accumulator is updated even when rotation is disabled. For example, 10 plus a
            // delta of 5 gives 15, then passes through normalize.
            currentRotation = normalize(currentRotation + rotationChangeEvent.deltaSinceLastEvent)
            // The master switch and the rotate flag must both be on for the map to turn.
            if(interactionOptions.isEnabled && interactionOptions.isRotateEnabled) {
                mapView.rotate(
                    snapToNorth(currentRotation, interactionOptions.snapToNorthThreshold),
                    rotationChangeEvent.midpoint
                )
            }
        }
    }

    /**
     * Single instance whose two methods are driven by the rotation-start and rotation-change
     * collectors in onLifecycleReady.
     */
    internal val mapViewRotator: MapViewRotator = MapViewRotator()

    /**
     * Recognizes the double-tap interaction on the map
     */
    private val doubleTapGestureRecognizer: DoubleTapGestureRecognizer = DoubleTapGestureRecognizer(
        currentGestureState,
        thresholdsAndTimeouts
    )

    /**
     * Recognizes the long-press interaction on the map
     */
    private val longPressGestureRecognizer: LongPressGestureRecognizer = LongPressGestureRecognizer(
        currentGestureState,
        thresholdsAndTimeouts,
        {
            // Lets the long-press recognizer read the current magnifier state each time it asks,
            // rather than a copy taken at construction.
            isMagnifying
        },
        {
            // Long-press recognizer can start a geometry editor drag through the map view.
            mapView.geometryEditorDragStart(it)
        },
        { mapView.lifeCycleOwner.lifecycleScope }
    )

    /**
     * Recognizes the TwoPointerTap interaction on the map.
     */
    private val twoPointerTapGestureRecognizer: TwoPointerTapGestureRecognizer =
        TwoPointerTapGestureRecognizer(currentGestureState, thresholdsAndTimeouts)

    /**
     * Recognizes the pinch interaction on the map.
     */
    private val pinchGestureRecognizer: PinchGestureRecognizer =
        PinchGestureRecognizer(currentGestureState, thresholdsAndTimeouts, interactionOptions)

    /**
     * Recognizes the drag move for the geometry editor on the map.
     */
    private val geometryEditorDragRecognizer: GeometryEditorDragGestureRecognizer =
        GeometryEditorDragGestureRecognizer(currentGestureState) {
            // Same map view drag-start call as the long-press recognizer, here triggered by the
            // dedicated drag recognizer.
            mapView.geometryEditorDragStart(it)
        }

    /**
     * onTouch passes every event to these recognizers in this order, so the geometry editor drag
     * recognizer always sees an event before pan or pinch do.
     */
    private val recognizers = listOf(
        geometryEditorDragRecognizer,
        panGestureRecognizer,
        pinchGestureRecognizer,
        singleTapConfirmedGestureRecognizer,
        twoPointerTapGestureRecognizer,
        rotateGestureRecognizer,
        doubleTapGestureRecognizer,
        longPressGestureRecognizer
    )

    /**
     * Set only by a long press while the magnifier is enabled. Cleared only by the long-press end
     * handler.
     */
    private var isMagnifying = false

    /**
     * Replay 0 means late collectors see no past events. One extra slot with DROP_OLDEST means
     * tryEmit never fails: a slow collector loses the older buffered event, and with no collectors
     * the event is simply discarded. The other public flows below use the same settings.
     */
    private val _onDown = MutableSharedFlow<DownEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Emitted for ACTION_DOWN before any recognizer sees the event.
     */
    val onDown: SharedFlow<DownEvent> = _onDown.asSharedFlow()

    private val _onUp = MutableSharedFlow<UpEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Emitted only for ACTION_UP, after the recognizers have processed it; a cancelled gesture
     * produces no UpEvent.
     */
    val onUp: SharedFlow<UpEvent> = _onUp.asSharedFlow()

    private val _onSingleTapConfirmed = MutableSharedFlow<SingleTapConfirmedEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent> = _onSingleTapConfirmed.asSharedFlow()

    private val _onDoubleTap = MutableSharedFlow<DoubleTapEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onDoubleTap: SharedFlow<DoubleTapEvent> = _onDoubleTap.asSharedFlow()

    private val _onLongPress = MutableSharedFlow<LongPressEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onLongPress: SharedFlow<LongPressEvent> = _onLongPress.asSharedFlow()

    private val _onTwoPointerTap = MutableSharedFlow<TwoPointerTapEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val onTwoPointerTap: SharedFlow<TwoPointerTapEvent> = _onTwoPointerTap.asSharedFlow()

    private val _onPan = MutableSharedFlow<PanChangeEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Receives every recognized pan, whether or not panning is enabled.
     */
    val onPan: SharedFlow<PanChangeEvent> = _onPan.asSharedFlow()

    /**
     * Binds each collection to the map view's lifecycle owner at the RESUMED state, so recognizer
     * events produced while the view is not resumed are not handled here.
     */
    private fun <T> Flow<T>.launchAndCollectInMapViewResumed(
        action: suspend CoroutineScope.(T) -> Unit
    ): Job {
        return launchAndCollectIn(
            mapView.lifeCycleOwner,
            Lifecycle.State.RESUMED,
            action
        )
    }

    /**
     * Needs the master switch plus both fling and pan flags, since a fling continues a pan. The
     * velocity is divided by 5 before it reaches the map, so 1000 becomes 200.
     */
    internal fun onRecognizerFling(flingEvent: FlingEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isFlingEnabled && interactionOptions.isPanEnabled) {
            mapView.fling(flingEvent.velocity / 5.0)
        }
    }

    /**
     * Only the drag is gated by the options. The public pan event is emitted regardless, so
     * subscribers see pans even while the map stays still.
     */
    internal fun onRecognizerPanChange(panChangeEvent: PanChangeEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isPanEnabled) {
            mapView.drag(panChangeEvent.motion)
        }
        _onPan.tryEmit(panChangeEvent)
    }

    /**
     * Zooms out around the midpoint of the two pointers when zoom is allowed; the public event is
     * emitted either way.
     */
    internal fun onRecognizerTwoPointerTap(screenMidpoint: DoubleXY) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            mapView.zoomOutAnimated(screenMidpoint, interactionOptions.zoomFactor)
        }
        val mapLocation = mapView.screenToLocation(screenMidpoint)
        _onTwoPointerTap.tryEmit(TwoPointerTapEvent(screenMidpoint, mapLocation))
    }

    /**
     * The new scale is the current scale divided by the pinch factor. With a scale of 10000 and a
     * factor of 2, the request is 5000, a larger-scale and closer view. It is skipped while the
     * map reports a NaN scale, and no public event is emitted for pinches.
     */
    internal fun onRecognizerScaleChange(scaleChangeEvent: ScaleChangeEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            val mapScale: Double = mapView.mapScale.value
            if (!mapScale.isNaN()) {
                mapView.zoomToScale(
                    mapScale / scaleChangeEvent.scaleFactor,
                    scaleChangeEvent.focusPoint
                )
            }
        }
    }

    /**
     * Zooms in around the tapped point when zoom is allowed, then emits the public event
     * regardless.
     */
    internal fun onRecognizerDoubleTap(screenCoordinate: DoubleXY) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            mapView.zoomInAnimated(screenCoordinate, interactionOptions.zoomFactor)
        }
        val mapLocation = mapView.screenToLocation(screenCoordinate)
        _onDoubleTap.tryEmit(DoubleTapEvent(screenCoordinate, mapLocation))
    }

    /**
     * A true result from the geometry editor means it consumed the tap, and then no public
     * single-tap event is sent.
     */
    internal fun onRecognizerSingleTapConfirmed(screenCoordinate: DoubleXY) {
        if (!mapView.geometryEditorTap(screenCoordinate)) {
            val mapLocation = mapView.screenToLocation(screenCoordinate)
            _onSingleTapConfirmed.tryEmit(SingleTapConfirmedEvent(screenCoordinate, mapLocation))
        }
    }

    /**
     * Magnifier settings are pushed to the map view on every long press, before the magnifier may
     * be shown. The geometry editor check below is independent of whether the magnifier appeared.
     */
    internal fun onRecognizerLongPress(screenCoordinate: DoubleXY) {
        mapView.setIsMagnifierEnabled(interactionOptions.isMagnifierEnabled)
        mapView.setAllowMagnifierToPan(interactionOptions.allowMagnifierToPan)
        if (interactionOptions.isMagnifierEnabled) {
            mapView.showMagnifierWithOffsetAt(screenCoordinate)
            isMagnifying = true
        }
        if (!mapView.geometryEditorLongPress(screenCoordinate)) {
            // get the map location of the screen coordinate
            val mapLocation = mapView.screenToLocation(screenCoordinate)
            _onLongPress.tryEmit(
                LongPressEvent(
                    screenCoordinate,
                    mapLocation
                )
            )
        }
    }

    /**
     * Moves the magnifier with the finger only if this long press actually opened it.
     */
    internal fun onRecognizerLongPressDrag(screenCoordinate: DoubleXY) {
        if (isMagnifying) {
            mapView.showMagnifierWithOffsetAt(screenCoordinate)
        }
    }

    /**
     * Hides the magnifier and resets the flag so later drags do not move it.
     */
    internal fun onRecognizerLongPressEnd() {
        if (isMagnifying) {
            mapView.hideMagnifier()
            isMagnifying = false
        }
    }

    /**
     * Passes only the screen coordinate of the drag end on to the map view.
     */
    internal fun onGeometryEditorDragRecognizerEnd(dragEndEvent: GeometryEditorDragEndEvent) {
        mapView.geometryEditorDragEnd(dragEndEvent.screenCoordinate)
    }

    internal fun onGeometryEditorDragRecognizerMove(dragMoveEvent: GeometryEditorDragMoveEvent) {
        mapView.geometryEditorDragMove(dragMoveEvent.screenCoordinate)
    }

    /**
     * When lifecycle is ready, collect the event flows of all gesture recognizers while the
     * lifecycle of the [MapView] is at least resumed.
     */
    internal fun onLifecycleReady() {
        // Each call launches thirteen new collectors and discards their Jobs, so calling it again
        // adds a second set and every event would be handled twice.
        val doubleTapFlow = doubleTapGestureRecognizer.onDoubleTap
        doubleTapFlow.launchAndCollectInMapViewResumed {
            onRecognizerDoubleTap(it)
        }
        val singleTapConfirmedFlow = singleTapConfirmedGestureRecognizer.onSingleTapConfirmed
        singleTapConfirmedFlow.launchAndCollectInMapViewResumed {
            onRecognizerSingleTapConfirmed(it)
        }
        val longPressFlow = longPressGestureRecognizer.onLongPress
        longPressFlow.launchAndCollectInMapViewResumed {
            onRecognizerLongPress(it)
        }
        val longPressDragFlow = longPressGestureRecognizer.onLongPressDrag
        longPressDragFlow.launchAndCollectInMapViewResumed {
            onRecognizerLongPressDrag(it)
        }
        val longPressEndFlow = longPressGestureRecognizer.onLongPressEnd
        longPressEndFlow.launchAndCollectInMapViewResumed {
            onRecognizerLongPressEnd()
        }
        val panChangeFlow = panGestureRecognizer.onPanChange
        panChangeFlow.launchAndCollectInMapViewResumed {
            onRecognizerPanChange(it)
        }
        val flingFlow = panGestureRecognizer.onFling
        flingFlow.launchAndCollectInMapViewResumed {
            onRecognizerFling(it)
        }
        val scaleChangeFlow = pinchGestureRecognizer.onScaleChange
        scaleChangeFlow.launchAndCollectInMapViewResumed {
            onRecognizerScaleChange(it)
        }
        // Rotation start and rotation change are collected separately but feed the same
        // MapViewRotator.
        val rotationStartFlow = rotateGestureRecognizer.onRotationStart
        rotationStartFlow.launchAndCollectInMapViewResumed {
            mapViewRotator.onRotationStartEvent()
        }
        val rotationChangeFlow = rotateGestureRecognizer.onRotationChange
        rotationChangeFlow.launchAndCollectInMapViewResumed {
            mapViewRotator.onRotationChangeEvent(it)
        }
        val twoPointerTapFlow = twoPointerTapGestureRecognizer.onTwoPointerTap
        twoPointerTapFlow.launchAndCollectInMapViewResumed {
            onRecognizerTwoPointerTap(it)
        }
        val dragMoveFlow = geometryEditorDragRecognizer.onDragMove
        dragMoveFlow.launchAndCollectInMapViewResumed {
            onGeometryEditorDragRecognizerMove(it)
        }
        val dragEndFlow = geometryEditorDragRecognizer.onDragEnd
        dragEndFlow.launchAndCollectInMapViewResumed {
            onGeometryEditorDragRecognizerEnd(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // A null event is reported as not consumed.
        if (event == null) {
            return false
        }
        // Marks the map as interacting only when interaction is enabled. The UP and CANCEL
        // branches clear the flag unconditionally.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            if (interactionOptions.isEnabled) {
                mapView.isInteracting = true
            }
        }
        // Pointer state is updated before any recognizer runs, so the recognizers read state that
        // already includes this event.
        currentGestureState.onTouch(event)

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val screen = DoubleXY(event.x.toDouble(), event.y.toDouble())
            val map = mapView.screenToLocation(screen)
            _onDown.tryEmit(DownEvent(screen, map))
        }

        // Every recognizer sees every event; no recognizer can stop the others from receiving it.
        recognizers.forEach { recognizer ->
            recognizer.onTouch(event)
        }

        // ACTION_UP is the last pointer lifting; ACTION_POINTER_UP from a multi-touch gesture does
        // not reach this branch.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val screen = DoubleXY(event.x.toDouble(), event.y.toDouble())
            val map = mapView.screenToLocation(screen)
            _onUp.tryEmit(UpEvent(screen, map))
            mapView.isInteracting = false
        }

        // On cancel the geometry editor is told to abandon its current operation and interaction
        // ends, without an UpEvent.
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
           mapView.geometryEditorCancel()
           mapView.isInteracting = false
        }

        // consume the event so that the listener keeps receiving the rest of the gesture
        return true
    }
}
