package com.sytenix.mapping.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.R
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.geometry.Polygon
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CoreMapView
import com.sytenix.internal.jni.CorePulseThread
import com.sytenix.internal.jni.CoreRotationChangedCallbackListener
import com.sytenix.internal.jni.CoreScaleChangedCallbackListener
import com.sytenix.internal.kotlinextensions.dpToPixels
import com.sytenix.internal.kotlinextensions.pixelsToDp
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.view.geometryeditor.GeometryEditor
import com.sytenix.mapping.view.internal.RenderingThread
import com.sytenix.mapping.view.internal.DefaultMapViewOnTouchListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * A view for displaying an [ArcGISMap]. This view supports panning, zooming, and rotation, as well
 * as magnifier, grid, and wrap-around configurations. It also exposes a [LocationDisplay] and a
 * [GeometryEditor].
 */
public class MapView : GeoView {

    private lateinit var coreMapView: CoreMapView

    /**
     * The cached map displayed by this MapView.
     */
    private var _map: ArcGISMap? = null

    /**
     * Sets the Map contained within the MapView.
     */
    public var map: ArcGISMap?
        /**
         * Gets the Map contained within the MapView.
         */
        get() = _map ?: run {
            // Only a non-null map from the core view is cached. While the core view has no map,
            // every read asks it again.
            _map = ArcGISMap.Factory.convertToPublic(coreMapView.map)
            _map
        }
        set(newMap) {
            // The cache and the core view are updated together. Assigning null clears both.
            _map = newMap
            coreMapView.map = newMap?.coreMap
        }

    /**
     * The default map view touch listener to offer default map interactions (like panning and zooming).
     * It also exposes the flows of touch events such as taps, pans and long presses.
     */
    private val defaultOnTouchListener = DefaultMapViewOnTouchListener(context, this)


    /**
     * Creates the core view that will be used to display this view.
     *
     * @param context the context to create the background rendering view
     * @return the core view created
     */
    override fun createCoreView(context: Context): CoreGeoView {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics().also {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(it)
        }

        // The core view starts with a zero width and height. Only the density is taken here, from
        // the default display's metrics.
        coreMapView = CoreMapView(0, 0, displayMetrics.density, CorePulseThread.USERDEFINED)

        return coreMapView
    }


    /**
     * The container of the attribution bar, looked up once and then cached.
     */
    private var attributionBarContainer: View? = null
    private val attributionBarContainerView: View? get() {
        // A lookup that finds nothing leaves the cache null, so findViewById runs again on the
        // next read until the view exists.
        return attributionBarContainer ?: findViewById<View>(R.id.geoview_esribanner_container).also {
            attributionBarContainer = it
        }
    }

    /**
     * The root layout of the attribution bar.
     */
    private var attributionBarRootLayout: View? = null
    private val attributionBarRootLayoutView: View? get() {
        return attributionBarRootLayout ?: findViewById<View>(R.id.geoview_esribanner_layout).also {
            attributionBarRootLayout = it
        }
    }

    /**
     * The height in density-independent pixels of the attribution bar.
     */
    private val heightOfAttributionBar: Int get() {
        val attributionBarContainer = attributionBarContainerView
        // The result is zero when the container is not found or the bar is hidden. The setter then
        // adds nothing to the bottom inset.
        return if (attributionBarContainer != null && isAttributionBarVisible) {
            val displayDensity = context.resources.displayMetrics.density
            // The value is rounded to the nearest whole number, for example 35.6 becomes 36.
            // Changes of less than half a unit never count as a new height.
            val dpValue = attributionBarContainer.height.pixelsToDp(displayDensity)
            // convert from double to int
            dpValue.roundToInt()
        } else {
            0
        }
    }

    /**
     * The MapViewInsets, which define the regions of the map view that are visible to the user.
     * These insets indicate how much of the map view's extent is occluded on each side, such as
     * by controls or other user interface elements overlaid on the map view.
     *
     * @see Insets
     */
    private var _viewInsets: Insets? = null
    /**
     * Every argument defaults to the current value. A call with no arguments keeps all four sides
     * and only picks up the current height of the attribution bar. Each value is in
     * density-independent pixels.
     */
    public fun setViewInsets(
        left: Double = viewInsetLeft,
        right: Double = viewInsetRight,
        top: Double = viewInsetTop,
        bottom: Double = insetBottomWithoutAttributionBar,
    ) {
        // The bottom inset is kept without the bar, so viewInsetBottom and later calls with no
        // arguments see the caller's value. For example, bottom 16 with a bar 24 high sends 40 to
        // the core view, while viewInsetBottom still reads 16.
        this.insetBottomWithoutAttributionBar = bottom
        // store reference to map view insets, but add in the height of the attribution bar
        setViewInsets(Insets(left, right, top, bottom + heightOfAttributionBar))
        // The bar's padding uses the bottom inset without the bar, so the bar sits just above the
        // area the caller reserved.
        repositionAttributionBar(left, right, bottom)
    }

    /**
     * The cache and the core view are always written together. A null value clears both.
     */
    private inline fun setViewInsets(value: Insets?) {
        _viewInsets = value
        coreMapView.viewInsets = value?.coreInsets
    }

    /**
     * The bottom inset before the height of the attribution bar is added.
     */
    private var insetBottomWithoutAttributionBar: Double = 0.0

    /**
     * The view insets, read from the core view when not cached yet.
     */
    private val viewInsets: Insets? get() {
        // The core view is read only while nothing is cached. If it gives null, the cache stays
        // empty and the core view is asked again on the next read.
        return _viewInsets ?: Insets.Factory.convertToPublic(coreMapView.viewInsets).also {
            _viewInsets = it
        }
    }

    /**
     * Get the current value of the view inset that defines the left edge of the content area that
     * is not occluded.
     */
    public val viewInsetLeft: Double
        get() = viewInsets?.left ?: 0.0


    /**
     * Get the current value of the view inset that defines the right edge of the content area that
     * is not occluded.
     */
    public val viewInsetRight: Double
        get() = viewInsets?.right ?: 0.0

    /**
     * Get the current value of the view inset that defines the top edge of the content area that
     * is not occluded.
     */
    public val viewInsetTop: Double
        get() = viewInsets?.top ?: 0.0

    /**
     * Get the current value of the view inset that defines the bottom edge of the content area that
     * is not occluded.
     */
    public val viewInsetBottom: Double
        get() = insetBottomWithoutAttributionBar

    /**
     * Returns true if the most recent ViewInsets have been set on the map; false otherwise.
     *
     * @see setViewInsets
     */
    public val isViewInsetsValid: Boolean
        get() = coreMapView.areInsetsValidAfterResize()

    /**
     * A StateFlow updated to notify of the map viewpoint rotation.
     */
    private val _mapRotation = MutableStateFlow(0.0)
    public val mapRotation: StateFlow<Double> get() = _mapRotation
    /**
     * The callback reads the rotation back from the core view. StateFlow drops a value equal to
     * the current one, so collectors see changes only.
     */
    private val onCoreRotationChanged = CoreRotationChangedCallbackListener { _mapRotation.value = coreMapView.rotation }

    /**
     * A StateFlow updated to notify of the map viewpoint scale.
     */
    private val _mapScale = MutableStateFlow(Double.NaN)

    /**
     * This starts as NaN and is seeded in the constructor. In edit mode it stays NaN, and
     * mapRotation stays 0.0.
     */
    public val mapScale: StateFlow<Double> get() = _mapScale
    private val onCoreScaleChanged = CoreScaleChangedCallbackListener { _mapScale.value = coreMapView.scale }

    /**
     * Provides access to options for configuring the default map view operations.
     *
     * When this is set, it overrides the default options for interaction.
     */
    override var interactionOptions: MapViewInteractionOptions
        get() = defaultOnTouchListener.interactionOptions
        set(options) {
            defaultOnTouchListener.interactionOptions = options
        }

    /**
     * Creates a MapView. This is the primary constructor used in programmatic instantiation.
     * Set the map by assigning [map] after creating the MapView.
     *
     * @param context the context to create the MapView in.
     */
    public constructor(context: Context) : this(context, null)

    /**
     * Creates a MapView. This is the primary constructor used when instantiating in an XML file.
     *
     * @param context the context to create the MapView in.
     * @param attrs the set of attributes from the xml layout file.
     */
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // In edit mode nothing below runs, so coreMapView is never assigned. Any member that reads
        // it then throws UninitializedPropertyAccessException.
        if (!isInEditMode) {
            // init and add the geo view to the container, then attach to the renderer
            coreGeoView = createCoreView(context)
            onCoreViewCreated()
            // The renderer is started and waited on before it becomes the surface texture listener
            // and the texture view is added. That way it is already running when surface callbacks
            // begin.
            textureView = TextureView(context)
            renderer = RenderingThread(this)
            renderer.start()
            renderer.waitUntilReady()
            textureView.surfaceTextureListener = renderer
            addView(textureView)
            // draw the view whenever a redraw is requested
            drawRequestedListener = CoreDrawRequestedCallbackListener { renderer.draw() }
            setDrawRequestCallback(drawRequestedListener)
            // set the default touch listener to handle basic map navigation
            setOnTouchListener(defaultOnTouchListener)
            initMagnifierImages()
            // set the initial scale
            _mapScale.value = coreMapView.scale
            // set the initial rotation
            _mapRotation.value = coreMapView.rotation
            // notify the view of important scale/rotation events
            coreMapView.setScaleChangedCallback(onCoreScaleChanged)
            // Both callbacks are registered only after the two flows are seeded from the core
            // view. A collector sees the current values even before any change event fires.
            coreMapView.setRotationChangedCallback(onCoreRotationChanged)
        }
    }

    /**
     * Initializes the magnifier images.
     */
    private fun initMagnifierImages() {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.arcgisruntime_mapview_magnifier_mask)
        val magnifierMask = BitmapDrawable(resources, bitmap)
        val magnifierBitmap = BitmapDrawable(
            resources,
           BitmapFactory.decodeResource(resources, R.drawable.arcgisruntime_mapview_magnifier)
        )
        coreMapView.setMagnifierImages(magnifierMask.coreImage, magnifierBitmap.coreImage)
    }

    /**
     * Reposition the attribution bar based on insets.
     */
    private fun repositionAttributionBar(left: Double, right: Double, bottom: Double) {
        // The container for the attribution bar displayed as an overlay over the map view.
        val attributionBarLayoutRoot = attributionBarRootLayoutView
        // Do nothing if we don't need reposition
        if (attributionBarLayoutRoot == null || !isViewInsetsValid) return

        // Apply the padding through the view's message queue
        val displayMetrics = context.resources.displayMetrics
        // The padding is applied through the view's message queue, so it runs on the thread that
        // owns the view. The dp insets become pixels, and the top padding is always 0.
        attributionBarLayoutRoot.post {
            attributionBarLayoutRoot.setPadding(
                left.dpToPixels(displayMetrics),
                0,
                right.dpToPixels(displayMetrics),
                bottom.dpToPixels(displayMetrics),
            )
        }
    }

    /**
     * The grid displayed in the view.
     */
    private var _grid: Grid? = null

    public var grid: Grid?
        /**
         * Gets the Grid.
         */
        get() =
            _grid ?: run {
                // This follows the same pattern as map. A null grid from the core view is not
                // cached and is queried again on each read.
                _grid = Grid.Factory.convertToPublic(coreMapView.grid)
                _grid
            }
        set(newGrid) {
            _grid = newGrid
            coreMapView.grid = newGrid?.coreGrid
        }

    /**
     * The grid rendered underneath the geometries in the view.
     */
    private var _backgroundGrid: BackgroundGrid? = null

    public var backgroundGrid: BackgroundGrid
        /**
         * Gets the BackgroundGrid.
         */
        get() =
            _backgroundGrid ?: BackgroundGrid.Factory.convertToPublic(coreMapView.backgroundGrid)!!.also {
                _backgroundGrid = it
            }
        set(newBackgroundGrid) {
            _backgroundGrid = newBackgroundGrid
            coreMapView.backgroundGrid = newBackgroundGrid.coreBackgroundGrid
        }

    /**
     * The wraparound mode for the map view to use when drawing content.
     */
    public var wrapAroundMode: WrapAroundMode
        get() = WrapAroundMode.Factory.convertToPublic(coreMapView.wrapAroundMode)
        set(value) {
            // Nothing is cached here, so every read converts the core view's current mode.
            coreMapView.wrapAroundMode = value.coreWrapAroundMode
        }

    /**
     * The location display that shows the location of the device.
     */
    private var _locationDisplay: LocationDisplay? = null

    public var locationDisplay: LocationDisplay
        /**
         * Gets the LocationDisplay, wrapping the one of the core view when none is set yet.
         */
        get() =
            _locationDisplay ?: LocationDisplay(context, coreMapView.locationDisplay).also {
                _locationDisplay = it
            }
        /**
         * Sets the LocationDisplay.
         */
        set(value) {
            _locationDisplay = value
            coreMapView.locationDisplay = value.coreLocationDisplay
        }

    /**
     * A utility for interactive editing of geometries on the MapView.
     *
     * @see [GeometryEditor]
     */
    private var _geometryEditor: GeometryEditor? = null

    public val geometryEditor: GeometryEditor?
        /**
         * Gets the GeometryEditor.
         */
        get() = _geometryEditor ?: GeometryEditor.Factory.convertToPublic(coreMapView.geometryEditor).also {
            _geometryEditor = it
        }

    /**
     * Sets the GeometryEditor used on this MapView, or removes it when [value] is null.
     */
    public fun setGeometryEditor(value: GeometryEditor?) {
        // Passing null removes the editor from both the cache and the core view.
        _geometryEditor = value
        coreMapView.geometryEditor = value?.coreGeometryEditor
    }

    /**
     * The map units per density-independent pixel.
     */
    public val unitsPerDip: Double
        get() = coreMapView.getUnitsPerDIP()

    /**
     * The area that is currently visible within this MapView, or null.
     */
    public val visibleArea: Polygon?
        get() = Polygon.Factory.convertToPublic(coreMapView.visibleArea)



    /**
     * Always false for this view.
     */
    override fun checkManualRenderingEnabled(): Boolean {
        return false
    }

    /**
     * The children's sizes are not added to the required size, which is padding only. Under
     * wrap_content (AT_MOST) resolveSize gives that padding size. With an exact size or
     * match_parent it gives the spec size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measure each visible child
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
        }
        // add in the padding to the required width and height
        val requiredMeasuredWidth: Int = paddingLeft + paddingRight
        val requiredMeasuredHeight: Int = paddingTop + paddingBottom
        val measuredWidth: Int = resolveSize(requiredMeasuredWidth, widthMeasureSpec)
        val measuredHeight: Int = resolveSize(requiredMeasuredHeight, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * All visible children are stacked at the same top-left corner and overlap one another.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Each visible child is placed at the top-left padding with its measured size.
        val childLeft: Int = paddingLeft
        val childTop: Int = paddingTop
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                child.layout(childLeft, childTop, childLeft + child.measuredWidth,
                    childTop + child.measuredHeight)
            }
        }
    }

    /**
     * The rendering thread follows the lifecycle. It resumes drawing into the texture view and
     * pauses when the owner pauses.
     */
    override fun onResume(owner: LifecycleOwner) {
        renderer.resume(textureView)
    }

    override fun onPause(owner: LifecycleOwner) {
        renderer.pause()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The superclass setup runs first. The touch listener is told the lifecycle is ready only
        // after that.
        super.onCreate(owner)
        defaultOnTouchListener.onLifecycleReady()
        // Update the view insets whenever the height of the attribution bar changes
        lifeCycleOwner.lifecycleScope.launch {
            lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                onAttributionBarLayoutChanged.collect {
                    if (attributionBarContainerView != null) {
                        val currentHeight = heightOfAttributionBar
                        // Insets are pushed again only when the rounded height differs from the
                        // last one applied. The stored height starts at 0, so a bar that stays 0
                        // high never triggers an update.
                        if (currentHeight != oldHeightOfAttributionBar) {
                            // The height of the attribution bar has changed, and we need to update the insets.
                            setViewInsets()
                            oldHeightOfAttributionBar = currentHeight
                        }
                    }
                }
            }
        }
    }

    /**
     * Cached old height of the attribution bar.
     */
    private var oldHeightOfAttributionBar: Int = 0

    /**
     * All touch flows come from the default touch listener. Replacing the touch listener leaves
     * these flows without new events.
     */
    override val onSingleTapConfirmed
        get() = defaultOnTouchListener.onSingleTapConfirmed

    override val onDoubleTap
        get() = defaultOnTouchListener.onDoubleTap

    override val onPan
        get() = defaultOnTouchListener.onPan

    override val onLongPress
        get() = defaultOnTouchListener.onLongPress

    override val onUp
        get() = defaultOnTouchListener.onUp

    override val onDown
        get() = defaultOnTouchListener.onDown

    override val onTwoPointerTap
        get() = defaultOnTouchListener.onTwoPointerTap

    /**
     * compareAndSet lets only the first call do the cleanup, even with repeated or concurrent
     * calls. The touch listener is removed first, then the map is detached from the core view, and
     * the renderer is disposed last.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // clean up native resources only once
        if (isDisposed.compareAndSet(false, true)) {
            setOnTouchListener(null)
            map = null
            renderer.dispose()
        }
    }

    /**
     * Whether the MapView native object is disposed.
     */
    private val isDisposed = AtomicBoolean(false)

    /**
     * Displays the magnifier at the specified screen coordinate. You can use this to highlight a
     * particular point by typically displaying the magnifier above user's touch point.
     *
     * @param screenCoordinate the screen coordinates for which the magnified content will be displayed.
     */
    internal fun showMagnifierWithOffsetAt(screenCoordinate: DoubleXY) {
        // The coordinate is passed as an array of x then y.
        coreMapView.showMagnifierWithOffsetAt(screenCoordinate.toDoubleArray())
    }

    /**
     * Configures whether pan interaction with the MapView is allowed when the magnifier is active.
     *
     * @param allowMagnifierToPan the configuration value to apply.
     */
    internal fun setAllowMagnifierToPan(allowMagnifierToPan: Boolean) {
        coreMapView.setAllowMagnifierToPanMap(allowMagnifierToPan)
    }

    /**
     * Configures whether the magnifier should be displayed or not.
     *
     * @param isMagnifierEnabled the configuration value to apply.
     */
    internal fun setIsMagnifierEnabled(isMagnifierEnabled: Boolean) {
        coreMapView.setMagnifierEnabled(isMagnifierEnabled)
    }

    /**
     * Hides the magnifier. You should call this method once you are done highlighting areas with
     * the magnifier.
     */
    internal fun hideMagnifier() {
        coreMapView.hideMagnifier()
    }

    /**
     * Drags the map view by the specified screen offset.
     *
     * @param offset the offset vector to drag the view by.
     */
    internal fun drag(offset: DoubleXY) {
        coreMapView.interactionDrag(offset.x, offset.y)
    }

    /**
     * Flings the map view with the specified velocity. Flinging animates the drag momentum.
     *
     * @param velocityVector the initial velocity vector to fling with.
     */
    internal fun fling(velocityVector: DoubleXY) {
        coreMapView.interactionFlingAnimated(velocityVector.x, velocityVector.y)
    }

    /**
     * Rotates the map view.
     *
     * @param angle Amount to rotate map view by in degrees.
     * @param screenMidpoint Screen Coordinate Center of Rotation
     */
    internal fun rotate(angle: Double, screenMidpoint: DoubleXY) {
        // The angle is in degrees and is applied about the given screen point.
        coreMapView.interactionRotate(angle, screenMidpoint.toDoubleArray())
    }

    /**
     * Zooms the map view to a specified scale.
     *
     * @param scale the scale to which the map view will be zoomed.
     * @param focusPoint the focus point in screen coordinates
     */
    internal fun zoomToScale(scale: Double, focusPoint: DoubleXY) {
        // The scale is applied at the focus point given in screen coordinates.
        coreMapView.interactionZoomToScale(scale, focusPoint.toDoubleArray())
    }

    /**
     * Zooms the map view in by [factor], animated, keeping [screenCoordinate] in place.
     */
    internal fun zoomInAnimated(screenCoordinate: DoubleXY, factor: Double) {
        coreMapView.interactionZoomAnimated(factor, screenCoordinate.toDoubleArray())
    }

    /**
     * Zooms the map view out by [factor], animated, keeping [screenCoordinate] in place.
     */
    internal fun zoomOutAnimated(screenCoordinate: DoubleXY, factor: Double) {
        coreMapView.interactionZoomAnimated(1.0 / factor, screenCoordinate.toDoubleArray())
    }

    /**
     * Passes a tap to the geometry editor. Returns true if the editor handled it.
     */
    internal fun geometryEditorTap(screenCoordinate: DoubleXY): Boolean =
        coreMapView.geometryEditorTap(screenCoordinate.toDoubleArray())

    /**
     * Passes a long press to the geometry editor. Returns true if the editor handled it.
     */
    internal fun geometryEditorLongPress(screenCoordinate: DoubleXY): Boolean =
        coreMapView.geometryEditorLongPress(screenCoordinate.toDoubleArray())

    /**
     * Starts a geometry editor drag at [screenCoordinate]. Returns true if the editor accepts the
     * drag, that is, an element of the edited geometry is there.
     */
    internal fun geometryEditorDragStart(screenCoordinate: DoubleXY): Boolean =
        coreMapView.geometryEditorDragStart(screenCoordinate.toDoubleArray())

    /**
     * Moves the geometry editor drag to [screenCoordinate].
     */
    internal fun geometryEditorDragMove(screenCoordinate: DoubleXY) {
        coreMapView.geometryEditorDragMove(screenCoordinate.toDoubleArray())
    }

    /**
     * Ends the geometry editor drag at [screenCoordinate].
     */
    internal fun geometryEditorDragEnd(screenCoordinate: DoubleXY) {
        coreMapView.geometryEditorDragEnd(screenCoordinate.toDoubleArray())
    }

    /**
     * Tells the geometry editor to abandon its current interaction.
     */
    internal fun geometryEditorCancel() {
        coreMapView.geometryEditorCancel()
    }

    /**
     * Sets the current Viewpoint using the specified details with the animation settings
     * provided.
     *
     * @param viewpoint a viewpoint to set
     * @param durationSeconds the duration of the animation, in seconds.
     * @param curve the animation curve
     */
    public suspend fun setViewpointAnimated(
        viewpoint: Viewpoint,
        durationSeconds: Float,
        curve: AnimationCurve
    ): Result<Boolean> =
        runCatching {
            // A null wrapper makes `!!` throw, and runCatching turns that into a failed Result.
            // The Boolean comes from the core task's result element. A CancellationException is
            // rethrown in onFailure, so cancelling the calling coroutine still cancels it instead
            // of coming back as a failure value.
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointWithDurationAndCurveAsync(
                    viewpoint.coreViewpoint,
                    durationSeconds,
                    curve.coreAnimationCurve
                )
            )!!.await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            // Rethrown so that cancellation travels up the coroutine and is never reported as an
            // ordinary failure.
            if (it is CancellationException) throw it
        }

    /**
     * Sets the center of the current viewpoint to the specified point with the desired scale.
     *
     * @param center the location at the center of viewpoint.
     * @param scale the scale to apply.
     */
    public suspend fun setViewpointCenter(
        center: Point,
        scale: Double
    ): Result<Boolean> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreMapView.setViewpointCenterWithScaleAsync(
                center.corePoint,
                scale
            )
        )!!.await { coreElement -> coreElement.valueAsBool }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Sets the center point of the current viewpoint.
     *
     * @param center  the desired center point
     */
    public suspend fun setViewpointCenter(center: Point): Result<Boolean> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointCenterAsync(center.corePoint)
            )!!.await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) throw it
        }

    /**
     * Sets the current Viewpoint by specifying a bounding geometry and padding.
     *
     * @param boundingGeometry the geometry used to select the viewpoint.
     * @param paddingInDips the padding to use for the bounding geometry, in density-independent pixels.
     */
    public suspend fun setViewpointGeometry(
        boundingGeometry: Geometry,
        paddingInDips: Double
    ): Result<Boolean> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointGeometryWithPaddingAsync(
                    boundingGeometry.coreGeometry,
                    paddingInDips
                )
            )!!.await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) throw it
        }

    /**
     * Sets the current viewpoint using the specified [boundingGeometry].
     *
     * @param boundingGeometry the geometry used to select the viewpoint.
     */
    public suspend fun setViewpointGeometry(boundingGeometry: Geometry): Result<Boolean> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointGeometryAsync(
                    boundingGeometry.coreGeometry,
                )
            )!!.await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) throw it
        }

    /**
     * Sets the rotation of the current viewpoint to the value specified by [angleDegrees]
     *
     * @param angleDegrees the desired rotation.
     */
    public suspend fun setViewpointRotation(angleDegrees: Double): Result<Boolean> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointRotationAsync(
                    angleDegrees
                )
            )!!.await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) throw it
        }

    /**
     * Sets the scale of the viewpoint to the value specified by [scale].
     *
     * @param scale the desired scale.
     */
    public suspend fun setViewpointScale(scale: Double): Result<Boolean> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointScaleAsync(
                    scale
                )
            )!!.await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) throw it
        }

    /**
     * Converts the specified point on the screen to a location in map coordinates. See
     * [locationToScreen] for the reverse conversion.
     *
     * @param screenCoordinate location on the screen in DIPs with (0,0) indicating top left.
     */
    public fun screenToLocation(screenCoordinate: DoubleXY): Point? =
        coreMapView.screenToLocation(screenCoordinate.toDoubleArray())?.let { Point(it) }

    /**
     * Converts the specified point in map coordinates to DIPs on the screen.
     *
     * @param mapPoint  location to convert to relative screen point.
     */
    public fun locationToScreen(mapPoint: Point): DoubleXY =
        coreMapView.locationToScreen(mapPoint.corePoint).let { DoubleXY(it[0], it[1]) }

}
