package com.sytenix.mapping.view

import android.app.ActivityManager
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.TextureView
import android.view.WindowManager

import androidx.lifecycle.LifecycleOwner

import com.sytenix.Color
import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePulseThread
import com.sytenix.internal.jni.CoreSceneView
import com.sytenix.internal.jni.CoreTotalMemoryRequestCallbackCallbackListener
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.mapping.ArcGISScene
import com.sytenix.mapping.view.internal.RenderingThread
import com.sytenix.mapping.view.internal.DefaultSceneViewOnTouchListener

import kotlinx.coroutines.flow.SharedFlow

import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SceneView class is a UI component for displaying a 3D [ArcGISScene]. It provides tools
 * to navigate the resulting 3D scene with properties such as [spaceEffect] and [cameraController].
 */
public class SceneView(
  context: Context,
  attrs: AttributeSet?,
) : GeoView(context, attrs) {

  /**
   * Creates a SceneView without attributes.
   */
  public constructor(context: Context) : this(context, null)

  /**
   * The lighting mode that controls the virtual sun in the scene.
   */
  public var sunLighting: LightingMode
    get() = LightingMode.Factory.convertToPublic(coreSceneView.sunLighting)
    set(value) {
      coreSceneView.sunLighting = value.coreLightingMode
    }

  /**
   * The time from which the position of the virtual sun is calculated.
   */
  public var sunTime: Instant
    get() {
      // Read from the core view only on first access. Afterwards the cached Instant is returned
      // until the setter replaces it.
      if (!::_sunTime.isInitialized) {
        _sunTime = coreSceneView.sunTime.getInstant()
      }
      return _sunTime
    }
    set(value) {
      _sunTime = value
      coreSceneView.sunTime = value.getCoreDateTime()
    }

  /**
   * The [SpaceEffect] used for the 3D scene.
   */
  public var spaceEffect: SpaceEffect
    get() {
      return SpaceEffect.Factory.convertToPublic(coreSceneView.spaceEffect)
    }
    set(value) {
      coreSceneView.spaceEffect = value.coreSpaceEffect
    }

  /**
   * The [AtmosphereEffect] used for the 3D scene.
   */
  public var atmosphereEffect: AtmosphereEffect
    get() {
      return AtmosphereEffect.Factory.convertToPublic(coreSceneView.atmosphereEffect)
    }
    set(value) {
      coreSceneView.atmosphereEffect = value.coreAtmosphereEffect
    }

  /**
   * The color of the ambient light used for the 3D scene.
   */
  public var ambientLightColor: Color
    get() = Color.Factory.convertToPublic(coreSceneView.ambientLightColor)!!
    set(value) {
      coreSceneView.ambientLightColor = value.coreColor
    }

  /**
   * Returns the current viewpoint camera.
   */
  public fun getCurrentViewpointCamera(): Camera {
    // !! throws if the conversion yields null.
    return Camera.Factory.convertToPublic(coreSceneView.currentViewpointCamera)!!
  }

  /**
   * Sets the viewpoint camera of the view.
   */
  public fun setViewpointCamera(camera: Camera) {
    coreSceneView.setViewpointCamera(camera.coreCamera)
  }

  /**
   * Returns the [CameraController], which determines how the scene bound to the view responds
   * to user interaction.
   */
  public var cameraController: CameraController
    get() {
      // Wrapped once from the core view. Later reads return this same instance, and the setter
      // replaces it.
      if (!::_cameraController.isInitialized) {
        _cameraController = CameraController.Factory.convertToPublic(coreSceneView.cameraController)!!
      }
      return _cameraController
    }
    set(value) {
      _cameraController = value
      coreSceneView.cameraController = value.coreCameraController
    }

  /**
   * Whether manual rendering is enabled or not. If true, rendering will happen only on demand
   * through [renderFrame]. Once enabled, it stays enabled.
   */
  public var isManualRenderingEnabled: Boolean = false
    set(newValue) {
      // Once true, later assignments cannot turn it back off: false || false stays false, true ||
      // anything stays true.
      field = field || newValue
    }

  /**
   * A list of analysis overlays for this SceneView */
  public val analysisOverlays: List<AnalysisOverlay>
    get() {
      // Converted once, so every read returns the same list instance.
      if (!::_analysisOverlays.isInitialized) {
        _analysisOverlays = coreSceneView.analysisOverlays.convertToPublic()
      }
      return _analysisOverlays
    }

  /**
   * A list of image overlays for this SceneView */
  public val imageOverlays: List<ImageOverlay>
    get() {
      // Converted once, so every read returns the same list instance.
      if (!::_imageOverlays.isInitialized) {
        _imageOverlays = coreSceneView.imageOverlays.convertToPublic()
      }
      return _imageOverlays
    }

  /**
   * Current scene associated with the view
   */
  public var scene: ArcGISScene?
    get() {
      // A null cache is re-queried on every read, so a scene that the core view holds is picked up
      // once it appears.
      if (_scene == null) {
        _scene = ArcGISScene.Factory.convertToPublic(coreSceneView.scene)
      }
      return _scene
    }
    set(value) {
      // The cache and the core view are updated together. Null clears the scene in both.
      _scene = value
      coreSceneView.scene = value?.coreScene
    }

  /**
   * Creates the CoreSceneView associated with this class.
   */
  override fun createCoreView(context: Context): CoreGeoView {
    val windowManager: WindowManager =
      context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    // The core view starts at zero size with the display density, and it uses a user-defined pulse
    // thread.
    coreSceneView = CoreSceneView(0, 0, metrics.density, CorePulseThread.USERDEFINED)
    return coreSceneView
  }

  override fun checkManualRenderingEnabled(): Boolean = isManualRenderingEnabled

  private fun initializeMemoryLimit(context: Context) {
    // memoryLimit lives in the companion object and is shared by every SceneView in the process.
    // Zero means it has not been computed yet, so only the first view to get here queries the
    // ActivityManager.
    if (memoryLimit == 0L) {
      val activityManager: ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memoryInfo = ActivityManager.MemoryInfo()
      activityManager.getMemoryInfo(memoryInfo)
      var memoryClass =
        activityManager.largeMemoryClass * 1024 * 1024L
      // 45% of physical RAM. For example, 4 GiB total gives about 1.8 GiB here, and 2 GiB total
      // gives about 0.9 GiB.
      val totalMemoryFivePercent = (memoryInfo.totalMem * 0.45f).toLong()
      // A large memory class above 1 GiB is used as is. Otherwise the limit becomes the smaller of
      // 45% of RAM and 1 GiB. For example, 512 MiB with 4 GiB RAM gives 1 GiB, and with 2 GiB RAM
      // it gives about 0.9 GiB.
      if (memoryClass <= MEMORY_CLASS_LIMIT) {
        if (totalMemoryFivePercent < MEMORY_CLASS_LIMIT) {
          memoryClass = totalMemoryFivePercent
        } else {
          memoryClass = MEMORY_CLASS_LIMIT
        }
      }
      setMemoryLimit(memoryClass)
    }
  }

  /**
   * Converts a screen coordinate to a location in the scene.
   */
  public suspend fun screenToLocation(screenCoordinate: DoubleXY): Result<Point> {
    // runCatching also traps cancellation. The java.util.concurrent type is the one coroutine
    // cancellation uses on the JVM, so the check below matches it.
    val result = runCatching {
      val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
        coreSceneView.screenToLocationAsync(screenCoordinate.toDoubleArray())
      )!!
      taskWrapper.await { coreElement ->
        Point.Factory.convertToPublic(coreElement.valueAsGeometry as CorePoint)!!
      }
    }
    // Cancellation is propagated instead of being returned as a failure.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Converts a point in real-world (map) units to a location on the screen.
   *
   * @param point Point to be converted
   *
   * @return the converted [LocationToScreenResult]
   */
  public fun locationToScreen(point: Point): LocationToScreenResult {
    // The cast throws if the conversion yields null.
    return LocationToScreenResult.Factory.convertToPublic(
      coreSceneView.locationToScreen(point.corePoint)
    ) as LocationToScreenResult
  }

  /**
   * Converts the location on the screen to a point on the base surface. Use this to get a 3d
   * point at a 2d location on the screen. A null Point is returned if the screen point is
   * offscreen or where the ray doesn't cross the base surface.
   *
   * @return A [Point] that defines a location in 3D
   */
  public fun screenToBaseSurface(screenCoordinate: DoubleXY): Point? {
    // A null result from the core view, offscreen or no hit on the base surface, is passed through
    // as null.
    return coreSceneView.screenToBaseSurface(screenCoordinate.toDoubleArray())
      ?.run { Point(this) }
  }

  /**
   * Sets the virtual camera to a [camera] using the animate API.
   *
   * The [duration] of the animation is specified in seconds.
   */
  public suspend fun setViewpointCameraAnimated(camera: Camera, duration: Float): Result<Boolean> {
    // runCatching also traps cancellation, and the check below rethrows it.
    val result = runCatching {
      val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
        coreSceneView.setViewpointCameraWithDurationAsync(camera.coreCamera, duration)
      )!!
      taskWrapper.await { coreElement -> coreElement.valueAsBool }
    }
    // Cancellation is propagated instead of being returned as a failure.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Sets the virtual camera to a [camera] using the animate API.  The duration of the
   * animation is determined by the CoreSceneView.
   */
  public suspend fun setViewpointCameraAnimated(camera: Camera): Result<Boolean> {
    // runCatching also traps cancellation, and the check below rethrows it.
    val result = runCatching {
      val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
        coreSceneView.setViewpointCameraAsync(camera.coreCamera)
      )!!
      taskWrapper.await { coreElement -> coreElement.valueAsBool }
    }
    // Cancellation is propagated instead of being returned as a failure.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return result
  }

  /**
   * Set the field of view of the view camera from the lens intrinsics.
   *
   * @param xFocalLength: The xFocalLength of the camera, in pixels.
   * @param yFocalLength: The yFocalLength of the camera, in pixels.
   * @param xPrincipal: The x coordinate of the principal point, in pixels.
   * @param yPrincipal: The y coordinate of the principal point, in pixels.
   * @param xImageSize: The width size of the full sensor.
   * @param yImageSize: The height size of the full sensor.
   * @param deviceOrientation: The orientation of the device.
   */
  public fun setFieldOfViewFromLensIntrinsics(
    xFocalLength: Float,
    yFocalLength: Float,
    xPrincipal: Float,
    yPrincipal: Float,
    xImageSize: Float,
    yImageSize: Float,
    deviceOrientation: DeviceOrientation
  ) {
    coreSceneView.setFieldOfViewFromLensIntrinsics(
      xFocalLength,
      yFocalLength,
      xPrincipal,
      yPrincipal,
      xImageSize,
      yImageSize,
      deviceOrientation.coreDeviceOrientation
    )
  }

  /**
   * Set the field of view of the view camera.
   */
  public fun setFieldOfView(angle: Double) {
    coreSceneView.setFieldOfView(angle)
  }

  /**
   * Set the desired field of view and distortion ratio of the view camera.
   */
  public fun setFieldOfViewAndDistortionRatio(angle: Double, distortionRatio: Double) {
    coreSceneView.setFieldOfViewAndDistortionRatio(angle, distortionRatio)
  }

  /**
   * Returns the camera field of view in degrees. Returns null if the value is not positive or
   * not a number.
   */
  public val fieldOfView: Double?
    get() = coreSceneView.fieldOfView.takeIf { !it.lte(0.0) && !it.isNaN() }

  /**
   * Returns the camera field of view distortion ratio.
   */
  public val fieldOfViewDistortionRatio: Double
    get() = coreSceneView.fieldOfViewDistortionRatio

  /**
   * Ends a fling interaction on the core view.
   */
  internal fun interactionFling() {
    coreSceneView.interactionActivateFlick()
  }

  /**
   * Pans the scene by the given [motion].
   */
  internal fun interactionPan(motion: DoubleXY) {
    coreSceneView.interactionUpdatePanOrigin(motion.x, motion.y)
  }

  /**
   * Pitches the camera around the interaction origin by [deltaAngle].
   */
  internal fun interactionPitch(deltaAngle: Double) {
    // Pitch is the second angle, with zero for the first.
    coreSceneView.interactionUpdateRotateAroundOrigin(0.0, deltaAngle)
  }

  /**
   * Rotates the camera around the interaction origin by [deltaAngle].
   */
  internal fun interactionRotate(deltaAngle: Double) {
    // Rotation is the first angle, with zero for the second.
    coreSceneView.interactionUpdateRotateAroundOrigin(deltaAngle, 0.0)
  }

  /**
   * Zooms the scene in by [factor], animated, towards [screenCoordinate].
   */
  internal fun zoomInAnimated(screenCoordinate: DoubleXY, factor: Double) {
    coreSceneView.interactionZoomAnimated(factor, screenCoordinate.toDoubleArray())
  }

  /**
   * Zooms the scene out by [factor], animated, away from [screenCoordinate].
   */
  internal fun zoomOutAnimated(screenCoordinate: DoubleXY, factor: Double) {
    coreSceneView.interactionZoomAnimated(1.0 / factor, screenCoordinate.toDoubleArray())
  }

  /**
   * Sets the origin of the current interaction to [screenCoordinate].
   */
  internal fun interactionSetOrigin(screenCoordinate: DoubleXY) {
    coreSceneView.interactionSetOrigin(screenCoordinate.toDoubleArray())
  }

  /**
   * Zooms towards the interaction origin by [factor].
   */
  internal fun interactionUpdateZoomToOrigin(factor: Double) {
    coreSceneView.interactionUpdateZoomToOrigin(factor)
  }

  override val onUp: SharedFlow<UpEvent>
    get() = defaultOnTouchListener.onUp

  override val onDown: SharedFlow<DownEvent>
    get() = defaultOnTouchListener.onDown

  override val onLongPress: SharedFlow<LongPressEvent>
    get() = defaultOnTouchListener.onLongPress

  override val onPan: SharedFlow<PanChangeEvent>
    get() = defaultOnTouchListener.onPan

  override val onDoubleTap: SharedFlow<DoubleTapEvent>
    get() = defaultOnTouchListener.onDoubleTap

  override val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent>
    get() = defaultOnTouchListener.onSingleTapConfirmed

  override val onTwoPointerTap: SharedFlow<TwoPointerTapEvent>
    get() = defaultOnTouchListener.onTwoPointerTap

  /**
   * Default onTouchListener that is set to this view.
   */
  private val defaultOnTouchListener = DefaultSceneViewOnTouchListener(context, this)

  /**
   * The interaction options that control user gestures for the SceneView.
   */
  public override var interactionOptions: SceneViewInteractionOptions
    get() = defaultOnTouchListener.interactionOptions
    set(value) {
      defaultOnTouchListener.interactionOptions = value
    }

  /**
   * Callback through which the core view requests the total memory available to it.
   */
  private lateinit var totalMemoryRequestListener: CoreTotalMemoryRequestCallbackCallbackListener

  /**
   * Close any remaining resources that have not been properly disposed yet.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    // compareAndSet lets only the first onDestroy call tear down. Touch input is detached first
    // and the scene is cleared from the core view, then the renderer is disposed.
    if (isDisposed.compareAndSet(/* expectedValue = */ false, /* newValue = */ true)) {
      setOnTouchListener(null)
      scene = null
      renderer.dispose()
    }
  }

  /**
   * Android onResume hook. Resumes rendering for this view.
   */
  override fun onResume(owner: LifecycleOwner) {
    renderer.resume(textureView)
  }

  /**
   * Android onPause hook. Suspends rendering for this view.
   */
  override fun onPause(owner: LifecycleOwner) {
    renderer.pause()
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    // The touch listener is told the lifecycle is ready only after the base class has handled
    // onCreate.
    defaultOnTouchListener.onLifecycleReady()
  }

  /**
   * Android onLayout hook.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // Every visible child is placed at the top-left padded corner with its measured size. Right
    // and bottom padding do not limit the child.
    for (index in 0 until childCount) {
      val view = getChildAt(index)
      if (view.visibility != GONE) {

        // Lay out the child view at the padded origin with its measured size.
        val childLeft = paddingLeft
        val childTop = paddingTop
        val childWidth = view.measuredWidth
        val childHeight = view.measuredHeight
        view.layout(
          childLeft,
          childTop,
          childLeft + childWidth,
          childTop + childHeight
        )
      }
    }
  }

  /**
   * Android onMeasure hook. Measures the visible child views and sizes this view from its padding.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    for (index in 0 until childCount) {
      val view = getChildAt(index)
      if (view.visibility != GONE) {
        measureChild(view, widthMeasureSpec, heightMeasureSpec)
      }
    }
    // Only the padding sizes this view, and children do not contribute. With an exact spec the
    // view takes the spec size. With wrap_content it is just the padding, clamped to the at-most
    // size.
    setMeasuredDimension(
      resolveSize(paddingLeft + paddingRight, widthMeasureSpec),
      resolveSize(paddingTop + paddingBottom, heightMeasureSpec)
    )
  }

  /**
   * Renders a single frame of the [SceneView] if [isManualRenderingEnabled] is true.
   * Does nothing if [isManualRenderingEnabled] is false.
   */
  public fun renderFrame() {
    // Without manual rendering, frames come from the core view's draw requests instead.
    if (isManualRenderingEnabled) {
      renderer.renderFrame(textureView)
    }
  }

  /**
   * The backing field for the [cameraController]. This field will become the source of truth once set.
   */
  private lateinit var _cameraController: CameraController

  /**
   * The backing field for a list of [AnalysisOverlay]s. This field will become the source of truth once set.
   */
  private lateinit var _analysisOverlays: MutableListImpl<AnalysisOverlay>

  /**
   * The backing field for a list of [ImageOverlay]s. This field will become the source of truth once set.
   */
  private lateinit var _imageOverlays: MutableListImpl<ImageOverlay>

  /**
   * The backing field for the time at which the sun's position is calculated
   */
  private lateinit var _sunTime: Instant

  /**
   * The back field for the currently loaded [ArcGISScene].
   */
  private var _scene: ArcGISScene? = null

  /**
   * Whether this view has already been disposed.
   */
  private val isDisposed = AtomicBoolean(false)

  /**
   * The underlying Core View contained within the scene view, i.e the [CoreSceneView].
   */
  private lateinit var coreSceneView: CoreSceneView

  /**
   * This runs after the property initializers declared above it, so defaultOnTouchListener and
   * isDisposed already exist. Moving it above them would hand a null listener to
   * setOnTouchListener.
   */
  init {
    // In the layout editor preview, no core view, renderer, texture view or callbacks are created.
    if (!isInEditMode) {
      setCoreGeoView(createCoreView(context))
      onCoreViewCreated()

      // Create a TextureView to draw into.
      textureView = TextureView(context)

      // Create a RenderingThread to manage a separate rendering thread.
      renderer = RenderingThread(this)
      renderer.start()
      // Blocks until the rendering thread is ready, so it is running before it becomes the surface
      // listener and receives draw requests.
      renderer.waitUntilReady()

      // Set the surface texture listener that will receive callbacks when the surface changes state.
      textureView.surfaceTextureListener = renderer

      // Add the TextureView.
      addView(textureView)

      // Initialize the draw request listener.
      drawRequestedListener = CoreDrawRequestedCallbackListener { renderer.draw() }

      // Hook up the draw request callback.
      setDrawRequestCallback(drawRequestedListener)

      // Enable touch events on the view so that we can listen to them in the layer
      setOnTouchListener(defaultOnTouchListener)

      // The limit must be computed before the callback is registered, so the first request does
      // not report zero.
      initializeMemoryLimit(context)
      totalMemoryRequestListener = CoreTotalMemoryRequestCallbackCallbackListener {
        // Reads the shared memoryLimit each time the core view asks, not a copy taken at
        // registration.
        coreSceneView.setTotalMemory(memoryLimit)
      }
      coreSceneView.setTotalMemoryCallback(totalMemoryRequestListener)
    }
  }

  /**
   * Static members for [SceneView].
   */
  private companion object {

    /**
     * The memory limit reported to the scene view.
     */
    @Deprecated("Need to update this to use the system.")
    private var memoryLimit: Long = 0L

    // Limit the memory on the device
    private const val MEMORY_CLASS_LIMIT: Long /* 1 GiBibyte (1024 mebibytes) */ = 1024 * 1024 * 1024

    private fun setMemoryLimit(value: Long) {
      // Negative values are dropped, so the previous limit stays. Storing zero keeps the "not
      // computed" state, so the next view recomputes it.
      if (value >= 0) {
        memoryLimit = value
      }
    }

  }
}
