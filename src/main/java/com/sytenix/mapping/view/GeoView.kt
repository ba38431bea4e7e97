package com.sytenix.mapping.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.view.internal.RenderingThread
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The base class of [MapView] and [SceneView]: a view that shows geographic content through a core
 * view, draws it on a [TextureView] from a [RenderingThread], and follows the lifecycle of the
 * screen that holds it.
 */
public abstract class GeoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    DefaultLifecycleObserver {

    /**
     * The core view that holds the state of this view: its content, viewpoint and overlays.
     */
    internal lateinit var coreGeoView: CoreGeoView

    /**
     * The view the renderer draws into.
     */
    internal lateinit var textureView: TextureView

    /**
     * The thread that draws the core view into [textureView].
     */
    internal lateinit var renderer: RenderingThread

    /**
     * Held here so that the weakly held registration in the core view stays alive with this view.
     */
    internal lateinit var drawRequestedListener: CoreDrawRequestedCallbackListener

    /**
     * The owner of the lifecycle this view follows, given to [onCreate].
     */
    internal lateinit var lifeCycleOwner: LifecycleOwner

    /**
     * Whether a touch gesture is in progress on this view.
     */
    internal var isInteracting: Boolean = false

    /**
     * Whether the attribution bar is shown.
     */
    public var isAttributionBarVisible: Boolean = true

    private val _onAttributionBarLayoutChanged: MutableSharedFlow<AttributionBarLayoutChangeEvent> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Emits when the layout of the attribution bar changes.
     */
    public val onAttributionBarLayoutChanged: SharedFlow<AttributionBarLayoutChangeEvent> =
        _onAttributionBarLayoutChanged.asSharedFlow()

    private val _viewpointChanged: MutableSharedFlow<Unit> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Emits each time the viewpoint of this view changes.
     */
    public val viewpointChanged: SharedFlow<Unit> = _viewpointChanged.asSharedFlow()

    /**
     * The options that decide which user interactions this view responds to.
     */
    public abstract val interactionOptions: InteractionOptions

    public abstract val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent>
    public abstract val onDoubleTap: SharedFlow<DoubleTapEvent>
    public abstract val onPan: SharedFlow<PanChangeEvent>
    public abstract val onLongPress: SharedFlow<LongPressEvent>
    public abstract val onUp: SharedFlow<UpEvent>
    public abstract val onDown: SharedFlow<DownEvent>
    public abstract val onTwoPointerTap: SharedFlow<TwoPointerTapEvent>

    /**
     * Creates the core view of the subclass.
     */
    internal abstract fun createCoreView(context: Context): CoreGeoView

    /**
     * Whether frames are drawn only when the app asks for them.
     */
    internal abstract fun checkManualRenderingEnabled(): Boolean

    @JvmName("assignCoreGeoView")
    internal fun setCoreGeoView(geoView: CoreGeoView) {
        coreGeoView = geoView
    }

    /**
     * Called once the core view exists, before the renderer starts. The subclass has already kept
     * its own typed reference to the core view.
     */
    internal fun onCoreViewCreated() {
        isInteracting = false
    }

    /**
     * Hands the draw request listener to the core view, which calls it when a frame is due. The
     * core view asks for a frame after every change of its viewpoint, so [viewpointChanged] is
     * emitted with each request.
     */
    internal fun setDrawRequestCallback(listener: CoreDrawRequestedCallbackListener) {
        drawRequestedListener = CoreDrawRequestedCallbackListener {
            listener.drawRequested()
            _viewpointChanged.tryEmit(Unit)
        }
        coreGeoView.setDrawRequestedCallback(drawRequestedListener)
    }

    /**
     * The core view shows the area this view takes on the screen, so it learns each new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!isInEditMode) {
            coreGeoView.resize(w, h)
        }
    }

    /**
     * Adds the view of a [Callout] on top of the content.
     */
    internal fun addCalloutView(view: View) {
        addView(view)
    }

    private lateinit var _graphicsOverlays: MutableListImpl<GraphicsOverlay>

    /**
     * The graphics overlays drawn on top of the content, in drawing order.
     */
    public val graphicsOverlays: MutableList<GraphicsOverlay>
        get() {
            // Built once, so edits made through the list reach the core view.
            if (!::_graphicsOverlays.isInitialized) {
                _graphicsOverlays = coreGeoView.graphicsOverlays.convertToPublic()
            }
            return _graphicsOverlays
        }

    /**
     * The current viewpoint of the given type, or null if the view has none yet.
     */
    public fun getCurrentViewpoint(viewpointType: ViewpointType): Viewpoint? =
        Viewpoint.Factory.convertToPublic(coreGeoView.getCurrentViewpoint(viewpointType.coreViewpointType))

    /**
     * Identifies the graphics of [graphicsOverlay] at [screenCoordinate], within [tolerance]
     * device-independent pixels.
     */
    public suspend fun identifyGraphicsOverlay(
        graphicsOverlay: GraphicsOverlay,
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean = false,
        maximumResults: Int = 1
    ): Result<IdentifyGraphicsOverlayResult> {
        val result = runCatching {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyGraphicsOverlay(
                    graphicsOverlay.coreGraphicsOverlay,
                    screenCoordinate.toDoubleArray(),
                    tolerance,
                    returnPopupsOnly,
                    maximumResults
                )
            )!!
            taskWrapper.await { coreElement ->
                IdentifyGraphicsOverlayResult.Factory.convertToPublic(coreElement.valueAsIdentifyGraphicsOverlayResult)!!
            }
        }
        // Cancellation is propagated instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Identifies the content of [layer] at [screenCoordinate], within [tolerance]
     * device-independent pixels.
     */
    public suspend fun identifyLayer(
        layer: Layer,
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean = false,
        maximumResults: Int = 1
    ): Result<IdentifyLayerResult> {
        val result = runCatching {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyLayer(
                    layer.coreLayer,
                    screenCoordinate.toDoubleArray(),
                    tolerance,
                    returnPopupsOnly,
                    maximumResults
                )
            )!!
            taskWrapper.await { coreElement ->
                IdentifyLayerResult.Factory.convertToPublic(coreElement.valueAsIdentifyLayerResult)!!
            }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Identifies the content of every layer of the view at [screenCoordinate], within [tolerance]
     * device-independent pixels, with at most [maximumResultsPerLayer] results for each layer.
     */
    public suspend fun identifyLayers(
        screenCoordinate: DoubleXY,
        tolerance: Double,
        returnPopupsOnly: Boolean = false,
        maximumResultsPerLayer: Int = 1
    ): Result<List<IdentifyLayerResult>> {
        val result = runCatching {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreGeoView.identifyLayers(
                    screenCoordinate.toDoubleArray(),
                    tolerance,
                    returnPopupsOnly,
                    maximumResultsPerLayer
                )
            )!!
            taskWrapper.await { coreElement ->
                coreElement.valueAsArray.convertToPublic<IdentifyLayerResult>()
            }
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Stores the lifecycle owner that the flows of this view are collected in.
     */
    override fun onCreate(owner: LifecycleOwner) {
        lifeCycleOwner = owner
    }
}
