/*
 * Turns raw Android touch events into map navigation and public gesture events for a SceneView.
 * onTouch first updates one GestureState that is shared by seven recognizers, then passes the
 * event to each recognizer in list order. Recognizer output reaches the onRecognizer handlers only
 * through collectors that onLifecycleReady starts, so nothing is forwarded before it is called.
 * Each handler moves the SceneView only when interactionOptions allows it. The double-tap,
 * two-pointer-tap, long-press, single-tap and pan handlers emit their public events whether or not
 * navigation is enabled.
 */
package com.sytenix.mapping.view.internal

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.internal.kotlinextensions.launchAndCollectIn
import com.sytenix.internal.viewextensions.midpoint
import com.sytenix.mapping.view.DoubleTapEvent
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.LongPressEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.SceneView
import com.sytenix.mapping.view.SceneViewInteractionOptions
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.mapping.view.TiltChangeEvent
import com.sytenix.mapping.view.TwoPointerTapEvent
import com.sytenix.mapping.view.UpEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Default touch listener that implements all gesture recognizers and navigation logic.
 */
internal class DefaultSceneViewOnTouchListener(context: Context, private val sceneView: SceneView) :
    View.OnTouchListener {

    /**
     * Read once from the Context and handed to the gesture state and every recognizer, so they all
     * use the same distance and time limits.
     */
    private val thresholdsAndTimeouts: ThresholdsAndTimeouts

    /**
     * This class keeps track of the current touch state and is referenced by all recognizers.
     */
    private val currentGestureState: GestureState

    /**
     * Handlers read this property each time they run. The pinch and rotate recognizers keep the
     * instance that init passed them, so assigning a new options object later does not reach those
     * two.
     */
    var interactionOptions: SceneViewInteractionOptions

    private val singleTapConfirmedGestureRecognizer: SingleTapConfirmedGestureRecognizer
    private val doubleTapGestureRecognizer: DoubleTapGestureRecognizer
    private val twoPointerTapGestureRecognizer: TwoPointerTapGestureRecognizer
    private val longPressGestureRecognizer: LongPressGestureRecognizer
    private val pinchGestureRecognizer: PinchGestureRecognizer
    private val rotateGestureRecognizer: RotateGestureRecognizer
    private val panAndTiltRecognizer: PanAndTiltGestureRecognizer
    /**
     * The order of this list is the order in which onTouch passes each event to the recognizers:
     * the tap and long-press recognizers first, then pan/tilt, then pinch and rotate.
     */
    private val recognizers: List<GestureRecognizer>

    init {
        thresholdsAndTimeouts = ThresholdsAndTimeouts.fromContext(context)
        currentGestureState = GestureState(thresholdsAndTimeouts)
        interactionOptions = SceneViewInteractionOptions()
        // The lambda looks up the lifecycle scope each time the recognizer calls it, not when this
        // listener is built.
        singleTapConfirmedGestureRecognizer =
            SingleTapConfirmedGestureRecognizer(
                currentGestureState,
                thresholdsAndTimeouts
            ) { sceneView.lifeCycleOwner.lifecycleScope }
        doubleTapGestureRecognizer =
            DoubleTapGestureRecognizer(currentGestureState, thresholdsAndTimeouts)
        twoPointerTapGestureRecognizer = TwoPointerTapGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts
        )
        longPressGestureRecognizer =
            LongPressGestureRecognizer(
                currentGestureState,
                thresholdsAndTimeouts
            ) { sceneView.lifeCycleOwner.lifecycleScope }
        pinchGestureRecognizer =
            PinchGestureRecognizer(currentGestureState, thresholdsAndTimeouts, interactionOptions)
        rotateGestureRecognizer =
            RotateGestureRecognizer(currentGestureState, thresholdsAndTimeouts, interactionOptions)
        panAndTiltRecognizer =
            PanAndTiltGestureRecognizer(currentGestureState, thresholdsAndTimeouts)
        recognizers = listOf(
            singleTapConfirmedGestureRecognizer,
            doubleTapGestureRecognizer,
            twoPointerTapGestureRecognizer,
            longPressGestureRecognizer,
            panAndTiltRecognizer,
            pinchGestureRecognizer,
            rotateGestureRecognizer
        )
    }

    // Public interface
    private val _onDown: MutableSharedFlow<DownEvent> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Every public flow has no replay and a one-slot extra buffer with DROP_OLDEST, so tryEmit
     * never suspends and never fails. A slow collector sees only the newest pending event, and
     * events sent while nothing is subscribed are lost.
     */
    val onDown: SharedFlow<DownEvent> = _onDown.asSharedFlow()

    private val _onUp: MutableSharedFlow<UpEvent> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onUp: SharedFlow<UpEvent> = _onUp.asSharedFlow()

    private val _onSingleTapConfirmed: MutableSharedFlow<SingleTapConfirmedEvent> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent> =
        _onSingleTapConfirmed.asSharedFlow()

    private val _onDoubleTap: MutableSharedFlow<DoubleTapEvent> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onDoubleTap: SharedFlow<DoubleTapEvent> = _onDoubleTap.asSharedFlow()

    private val _onTwoPointerTap: MutableSharedFlow<TwoPointerTapEvent> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onTwoPointerTap: SharedFlow<TwoPointerTapEvent> = _onTwoPointerTap.asSharedFlow()

    private val _onLongPress: MutableSharedFlow<LongPressEvent> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onLongPress: SharedFlow<LongPressEvent> = _onLongPress.asSharedFlow()

    private val _onPan: MutableSharedFlow<PanChangeEvent> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val onPan: SharedFlow<PanChangeEvent> = _onPan

    private inline fun <T> Flow<T>.launchAndCollectInSceneViewResumed(
        noinline action: suspend CoroutineScope.(value: T) -> Unit
    ): Job {
        // Collection runs only while the SceneView's lifecycle owner is at least RESUMED.
        return launchAndCollectIn(sceneView.lifeCycleOwner, Lifecycle.State.RESUMED, action)
    }

    // Gesture handlers
    internal fun onRecognizerDoubleTap(screenCoordinate: DoubleXY) {
        // Zooms in around the tapped point by zoomFactor only when both the global and the zoom
        // switches are on. The event below is still emitted, carrying both the screen point and
        // its base-surface conversion.
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            sceneView.zoomInAnimated(screenCoordinate, interactionOptions.zoomFactor)
        }
        _onDoubleTap.tryEmit(DoubleTapEvent(screenCoordinate, sceneView.screenToBaseSurface(screenCoordinate)))
    }

    internal fun onRecognizerFling() {
        // Unlike the other handlers, fling does not check interactionOptions before calling the
        // SceneView.
        sceneView.interactionFling()
    }

    internal fun onRecognizerLongPress(screenCoordinate: DoubleXY) {
        _onLongPress.tryEmit(LongPressEvent(screenCoordinate, sceneView.screenToBaseSurface(screenCoordinate)))
    }

    internal fun onRecognizerPan(panChangeEvent: PanChangeEvent) {
        if (interactionOptions.isEnabled) {
            // Pan is gated only by isEnabled; no separate pan switch is checked.
            sceneView.interactionPan(panChangeEvent.motion)
        }
        _onPan.tryEmit(panChangeEvent)
    }

    /**
     * Rotation is applied to the view but emits no public event. Sign example: a
     * deltaSinceLastEvent of 5 is passed to interactionRotate as -5.
     */
    internal fun onRecognizerRotationChangeEvent(rotationChangeEvent: RotationChangeEvent) {
        // The rotation delta is applied with its sign flipped.
        if (interactionOptions.isEnabled && interactionOptions.isRotateEnabled) {
            sceneView.interactionRotate(-rotationChangeEvent.deltaSinceLastEvent)
        }
    }

    internal fun onRecognizerScaleChange(scaleChangeEvent: ScaleChangeEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            // The scale factor is applied about the origin that onTouch last set with
            // interactionSetOrigin. No public event is emitted.
            sceneView.interactionUpdateZoomToOrigin(scaleChangeEvent.scaleFactor)
        }
    }

    internal fun onRecognizerSingleTapConfirmed(screenCoordinate: DoubleXY) {
        _onSingleTapConfirmed.tryEmit(SingleTapConfirmedEvent(screenCoordinate, sceneView.screenToBaseSurface(screenCoordinate)))
    }

    internal fun onRecognizerTilt(tiltChangeEvent: TiltChangeEvent) {
        if (interactionOptions.isEnabled) {
            // Tilt is gated only by isEnabled and emits no public event.
            sceneView.interactionPitch(tiltChangeEvent.deltaSinceLastEvent)
        }
    }

    internal fun onRecognizerTwoPointerTap(screenMidpoint: DoubleXY) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            // The mirror of double tap: zooms out by the same zoomFactor around the two-finger
            // midpoint.
            sceneView.zoomOutAnimated(screenMidpoint, interactionOptions.zoomFactor)
        }
        _onTwoPointerTap.tryEmit(TwoPointerTapEvent(screenMidpoint, sceneView.screenToBaseSurface(screenMidpoint)))
    }

    /**
     * Wires all the flows and begins collecting in [SceneView]'s lifecycle.
     */
    internal fun onLifecycleReady() {
        // Starts one collector per recognizer output flow, nine in all. Pan, tilt and fling come
        // from the shared pan/tilt recognizer.
        panAndTiltRecognizer.onPanChange.launchAndCollectInSceneViewResumed { event ->
            onRecognizerPan(event)
        }
        panAndTiltRecognizer.onTiltChange.launchAndCollectInSceneViewResumed { event ->
            onRecognizerTilt(event)
        }
        panAndTiltRecognizer.onFling.launchAndCollectInSceneViewResumed {
            onRecognizerFling()
        }

        singleTapConfirmedGestureRecognizer.onSingleTapConfirmed.launchAndCollectInSceneViewResumed { event: DoubleXY ->
            onRecognizerSingleTapConfirmed(event)
        }

        doubleTapGestureRecognizer.onDoubleTap.launchAndCollectInSceneViewResumed { event: DoubleXY ->
            onRecognizerDoubleTap(event)
        }

        twoPointerTapGestureRecognizer.onTwoPointerTap.launchAndCollectInSceneViewResumed { event: DoubleXY ->
            onRecognizerTwoPointerTap(
                event
            )
        }

        longPressGestureRecognizer.onLongPress.launchAndCollectInSceneViewResumed { event: DoubleXY ->
            onRecognizerLongPress(
                event
            )
        }

        pinchGestureRecognizer.onScaleChange.launchAndCollectInSceneViewResumed { event: ScaleChangeEvent ->
            onRecognizerScaleChange(event)
        }

        rotateGestureRecognizer.onRotationChange.launchAndCollectInSceneViewResumed { event: RotationChangeEvent ->
            onRecognizerRotationChangeEvent(event)
        }
    }

    /**
     * This overload collects flows supplied by the caller for fling, single tap and double tap, in
     * the caller's lifecycle. repeatOnLifecycle starts collection each time the owner reaches
     * minActiveState and cancels it when the owner drops below that state.
     */
    internal fun onLifecycleReady(
        owner: LifecycleOwner,
        minActiveState: Lifecycle.State,
        flingFlow: Flow<Unit>,
        singleTapFlow: Flow<DoubleXY>,
        doubleTapFlow: Flow<DoubleXY>
    ) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minActiveState) {
                flingFlow.collect { onRecognizerFling() }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minActiveState) {
                singleTapFlow.collect { onRecognizerSingleTapConfirmed(it) }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minActiveState) {
                doubleTapFlow.collect { onRecognizerDoubleTap(it) }
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event is not consumed, and no state is touched.
        if (event == null) {
            return false
        }

        // isInteracting is set before the gesture state and recognizers see the down event; it is
        // cleared on ACTION_UP or ACTION_CANCEL whatever interactionOptions holds.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && interactionOptions.isEnabled) {
            sceneView.isInteracting = true
        }

        // The shared state must see the event before any recognizer does, because every recognizer
        // reads it while handling the same event.
        currentGestureState.onTouch(event)

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // event.x and event.y give the first pointer's position, which on ACTION_DOWN is the
            // only pointer.
            val xy = DoubleXY(x = event.x.toDouble(), y = event.y.toDouble())
            _onDown.tryEmit(DownEvent(xy, sceneView.screenToBaseSurface(xy)))
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN ||
            event.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
            event.actionMasked == MotionEvent.ACTION_POINTER_UP
        ) {
            // The zoom origin is reset whenever a gesture starts or a pointer is added or removed,
            // so later scale changes pivot on the current set of fingers.
            sceneView.interactionSetOrigin(
                event.midpoint
            )
        }

        recognizers.forEach {
            it.onTouch(event)
        }
        // The up event is emitted after the recognizers have processed the lift.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val xy = DoubleXY(x = event.x.toDouble(), y = event.y.toDouble())
            _onUp.tryEmit(UpEvent(xy, sceneView.screenToBaseSurface(xy)))
            // isInteracting is cleared even if interactionOptions.isEnabled was false, so a flag
            // set on an earlier down cannot stay on.
            sceneView.isInteracting = false
        }
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
            sceneView.isInteracting = false
        }

        // Every non-null event is consumed. Returning true on ACTION_DOWN is what makes Android
        // deliver the rest of the gesture to this listener.
        return true
    }
}
