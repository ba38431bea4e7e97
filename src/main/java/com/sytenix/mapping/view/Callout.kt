package com.sytenix.mapping.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.graphics.drawable.shapes.Shape
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.data.Feature
import com.sytenix.geometry.AngularUnit
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.Multipoint
import com.sytenix.geometry.Point
import com.sytenix.geometry.PointBuilder
import com.sytenix.internal.kotlinextensions.dpToPixels
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.FeatureRenderingMode
import com.sytenix.mapping.symbology.CompositeSymbol
import com.sytenix.mapping.symbology.MarkerSymbol
import com.sytenix.mapping.symbology.SymbolAngleAlignment
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * This class handles showing and hiding callout on top of the [geoview] at a given location.
 * Use the `show *` methods to show a [Callout] on the [geoview].
 * Use the `dismiss` method to hide the [Callout]
 */
class Callout(private val geoview: GeoView) {

    /**
     * The location where the Callout leader should be drawn.
     */
    private lateinit var leaderLocation: LeaderLocation
    /**
     * The internal view that is added on top of the GeoView
     */
    internal val calloutView: CalloutView = CalloutView(geoview.context)

    /**
     * The callout view is attached as soon as the Callout is created and stays hidden until shown.
     */
    init {
        geoview.addCalloutView(calloutView)
    }

    /**
     * Boolean indicating whether the [Callout] is visible or not
     */
    val isVisible: Boolean
        get() = calloutView.visibility != View.GONE

    /**
     * If set to true the [Callout] will be shown with Scale Up and Down Animations.
     */
    var isAnimationEnabled: Boolean = false
    private lateinit var contentView: View

    /**
     * Shows a [Callout] on the [GeoView] at the given [location], using the [contentView] view and computes its
     * correct size. It will show the leader pointing to the [location], moved by the screen [offset].
     */
    fun show(
        contentView: View,
        location: Point,
        offset: DoubleXY = DoubleXY.zero,
        rotateOffsetWithGeoView: Boolean = false
    ) {
        showInternal(
            contentView,
            LeaderLocation(location, offset, rotateOffsetWithGeoView)
        )
    }

    /**
     * Shows a [Callout] on the [GeoView] at the given [geoElement]'s [GeoElement.getGeometry], using the [contentView]
     * view and computes its correct size and placement. It will show the leader pointing from center of the callout to
     * the [geoElement]'s [GeoElement.getGeometry]. If a [Point] is provided in the [tapLocation]
     * argument it will show the leader pointing towards it.
     */
    fun show(contentView: View, geoElement: GeoElement, tapLocation: Point? = null) {
        showInternal(contentView, computeLeaderLocationForGeoelement(geoElement, tapLocation))
    }

    /**
     * Computes the callout location and offset for a [Feature]
     */
    private fun computeCalloutLocationForFeature(feature: Feature, tapLocation: Point?): LeaderLocation {
        val geometry = requireNotNull(feature.geometry) { "feature geometry should not be null" }
        val renderer = (feature.featureTable?.layer as? FeatureLayer)
        // A feature whose table has no FeatureLayer is treated as not static and has no symbol.
        val isStatic = renderer?.renderingMode == FeatureRenderingMode.Static
        val symbol = renderer?.renderer?.getSymbol(feature)
        val offset = LeaderPointOffset.create(geometry, symbol, isStatic)
        return LeaderLocation(tapLocation.calloutLocation(geometry), offset.offset, offset.rotatesWithGeoView)
    }

    /**
     * Computes the callout location and offset for a [Graphic]
     */
    private fun computeCalloutLocationForGraphic(graphic: Graphic, tapLocation: Point?): LeaderLocation {
        val geometry = requireNotNull(graphic.geometry) { "graphic geometry should not be null" }
        // A graphic with no overlay is treated as dynamic rendering.
        val renderingMode = graphic.graphicsOverlay?.renderingMode ?: GraphicsRenderingMode.Dynamic
        // The graphic's own symbol takes precedence over the overlay renderer's symbol.
        val symbol = graphic.symbol ?: graphic.graphicsOverlay?.renderer?.getSymbol(graphic)
        val offset = LeaderPointOffset.create(geometry, symbol, renderingMode == GraphicsRenderingMode.Static)
        return LeaderLocation(tapLocation.calloutLocation(geometry), offset.offset, offset.rotatesWithGeoView)
    }

    /**
     * Computes the location and offset for a [GeoElement]
     */
    private fun computeLeaderLocationForGeoelement(geoElement: GeoElement, tapLocation: Point?): LeaderLocation {
        // Throws IllegalArgumentException for any element without geometry, before the type is
        // checked.
        val geometry = requireNotNull(geoElement.geometry) { "geoElement geometry should not be null" }
        return when (geoElement) {
            // for graphic geoElement
            is Graphic -> computeCalloutLocationForGraphic(geoElement, tapLocation)
            // for feature geoElement
            is Feature -> computeCalloutLocationForFeature(geoElement, tapLocation)
            // for all other geoElement types
            else -> LeaderLocation(tapLocation.calloutLocation(geometry))
        }
    }

    /**
     * Shows a [Callout] on the [geoview] at the given leader location, using [contentView] view.
     */
    private fun showInternal(contentView: View, leaderLocation: LeaderLocation) {
        this.contentView = contentView
        this.leaderLocation = leaderLocation
        // setContent requests a rebuild and layout. The view is made visible after that, then
        // animated.
        calloutView.setContent(contentView)
        calloutView.visibility = View.VISIBLE
        if (isAnimationEnabled) {
            calloutView.showScaleUpAnimation()
        }
    }

    /**
     * Dismisses the visible [Callout]
     */
    fun dismiss() {
        if (isAnimationEnabled) {
            calloutView.showScaleDownAnimation()
        }
        calloutView.visibility = View.GONE
    }

    /**
     * Starts refreshing the callout whenever the viewpoint of the [geoview] changes.
     */
    internal fun onLifeCycleReady() {
        calloutView.initializeLaunchAndCollectOnViewPointChanged()
    }

    /**
     * View added to the [geoview] that draws the callout frame and hosts the content view
     * in the [insideFrame]. It is sized to the callout frame and moved in [onLayout]
     * so that its leader points at the callout location.
     */
    inner class CalloutView internal constructor(context: Context) : FrameLayout(context) {

        private val displayMetrics: DisplayMetrics = context.resources.displayMetrics

        /**
         * Frame holding the content view inside the callout border.
         */
        private val insideFrame: FrameLayout = FrameLayout(context)
        private var contentViewHeight = 0
        private var contentViewWidth = 0
        private var leaderSizeX = 0
        private var leaderSizeY = 0
        private var anchorPoint = PointF(0f, 0f)
        private val calloutBounds = RectF()
        private var currentContentMaxWidth = -1
        private var currentContentMaxHeight = -1
        private var forceRebuildFrame = true

        init {
            // ViewGroups skip their own drawing by default; the callout frame is drawn as this
            // view's background.
            setWillNotDraw(false)
            addView(insideFrame)
            // Starts GONE, so isVisible is false until a show call. Both lateinit fields are set
            // in showInternal before the view is made visible.
            visibility = GONE
            // Keeps the frame layout and leader placement from being mirrored in right-to-left
            // locales.
            layoutDirection = LAYOUT_DIRECTION_LTR
        }

        /**
         * Draw the frame in the background.
         */
        private fun buildFrame() {

            // The margin keeps the content clear of the rounded corners. At a radius of 20 px the
            // rectangle is 40 px wider and taller than the content.
            val contentMargin = 2 * Style.DEFAULT_CORNER_RADIUS.dpToPixels(displayMetrics)
            val contentMaxWidth = calloutContentMaxWidth() + contentMargin
            val contentMaxHeight = calloutContentMaxHeight() + contentMargin
            // The minimum is capped at the maximum, so the clamps below never invert on a very
            // small GeoView.
            val contentMinWidth =
                Style.MIN_WIDTH.dpToPixels(displayMetrics).let { if (it > contentMaxWidth) contentMaxWidth else it }
            val contentMinHeight =
                Style.MIN_HEIGHT.dpToPixels(displayMetrics).let { if (it > contentMaxHeight) contentMaxHeight else it }
            // A content view not yet measured gets the minimum rectangle. Otherwise the width is
            // content plus margin, clamped between minimum and maximum.
            val rectangleWidth = if (contentView.measuredWidth == 0) contentMinWidth
            else (contentView.measuredWidth + contentMargin)
                .let { if (it <= contentMaxWidth) it else contentMaxWidth }
                .let { if (it >= contentMinWidth) it else contentMinWidth }

            val rectangleHeight = if (contentView.measuredHeight == 0) contentMinHeight
            else (contentView.measuredHeight + contentMargin)
                .let { if (it <= contentMaxHeight) it else contentMaxHeight }
                .let { if (it >= contentMinHeight) it else contentMinHeight }

            val framePath = createBorderPath(rectangleWidth, rectangleHeight)
            // Bounds include the leader. They grow by half the border width on every side so the
            // stroke, centred on the path, is not clipped.
            framePath.computeBounds(calloutBounds, true)
            val borderWidth = Style.DEFAULT_BORDER_WIDTH.dpToPixels(displayMetrics)
            calloutBounds.inset(-(borderWidth / 2).toFloat(), -(borderWidth / 2).toFloat())
            // Moves the path so its bounds start at (0, 0). The shape size then equals the path
            // size and PathShape does not scale it.
            framePath.offset(-calloutBounds.left, -calloutBounds.top)
            val calloutShape = PathShape(framePath, calloutBounds.width(), calloutBounds.height())
            background = CalloutFrameDrawable(
                calloutShape,
                Style.DEFAULT_BACKGROUND_COLOR,
                Style.DEFAULT_BORDER_COLOR,
                borderWidth
            )
            // The frame is rebuilt only when onMeasure finds a changed size or refresh requests
            // it.
            forceRebuildFrame = false
        }

        /**
         * Returns the maximum height that the contentView can have.
         */
        private fun calloutContentMaxHeight(): Int {
            // Before the GeoView is laid out its height is 0, so the display height is used
            // instead.
            var maxHeight = geoview.height.takeIf { it != 0 } ?: displayMetrics.heightPixels
            if(geoview is MapView && geoview.isViewInsetsValid){
                // MapView insets are in dp and are converted before they are subtracted.
                maxHeight -= (geoview.viewInsetTop + geoview.viewInsetBottom).dpToPixels(displayMetrics)
            }
            return maxHeight
        }

        /**
         * Returns the maximum width that the contentView can have.
         */
        private fun calloutContentMaxWidth(): Int {
            var maxWidth = geoview.width.takeIf { it != 0 } ?: displayMetrics.widthPixels
            if(geoview is MapView && geoview.isViewInsetsValid){
                maxWidth -= (geoview.viewInsetLeft + geoview.viewInsetRight).dpToPixels(displayMetrics)
            }
            return maxWidth
        }

        /**
         * Builds the border path of the callout, including the leader.
         */
        private fun createBorderPath(rectangleWidth: Int, rectangleHeight: Int): Path {
            val halfWidth: Float = rectangleWidth / 2f

            val cornerRadius = Style.DEFAULT_CORNER_RADIUS.dpToPixels(displayMetrics)
            val points = listOf(
                // corner 1
                PointF(0f, cornerRadius.toFloat()),
                PointF(cornerRadius.toFloat(), 0f),
                // corner 2
                PointF((rectangleWidth - cornerRadius).toFloat(), 0f),
                PointF(rectangleWidth.toFloat(), cornerRadius.toFloat()),
                // corner 3
                PointF(rectangleWidth.toFloat(), (rectangleHeight - cornerRadius).toFloat()),
                PointF((rectangleWidth - cornerRadius).toFloat(), rectangleHeight.toFloat()),
                // corner 4
                PointF(cornerRadius.toFloat(), rectangleHeight.toFloat()),
                PointF(0f, (rectangleHeight - cornerRadius).toFloat())

            )
            val framePath = Path()
            framePath.moveTo(points[0].x, points[0].y)

            // constant half leader width
            val halfLeaderWidth = Style.DEFAULT_LEADER_WIDTH.dpToPixels(displayMetrics) / 2
            // constant leader length
            val leaderLength = Style.DEFAULT_LEADER_LENGTH.dpToPixels(displayMetrics)

            // Index 5 is an odd index, which would normally draw the bottom side. Here the bottom
            // side is replaced by the leader triangle centred on halfWidth.
            val leaderPositionInCircle = Style.DEFAULT_LEADER_POSITION
            val borderWidth = Style.DEFAULT_BORDER_WIDTH.dpToPixels(displayMetrics)
            val borderCompensation = borderWidth / 2

            // Walk the border points clockwise: even indices draw the rounded corners, odd indices
            // draw the straight sides, and the leader replaces the bottom side at the leader position
            for (i in points.indices) {
                if (i == leaderPositionInCircle) {
                    // Straight lines for the callout and leader
                    framePath.lineTo(halfWidth + halfLeaderWidth, rectangleHeight.toFloat())
                    // Draw leader to with length
                    framePath.lineTo(halfWidth, rectangleHeight + leaderLength.toFloat())

                    // Close path for leader and go to bottom left corner arc
                    framePath.lineTo(halfWidth - halfLeaderWidth, rectangleHeight.toFloat())

                    // Ends the leader at the start of corner 4, so the next arc joins without a
                    // gap.
                    framePath.lineTo(points[6].x, points[6].y)
                    // Saving meta information for anchor when animating
                    leaderSizeX = 0
                    leaderSizeY = leaderLength
                    // x is the tip after the path is moved right by half the border width. y is
                    // the bottom edge of the view, the tip plus half the stroke, so both
                    // animations pivot at the leader.
                    anchorPoint = PointF(halfWidth + borderCompensation, rectangleHeight + leaderLength.toFloat() + borderWidth)

                    // Clearing previous translations
                    insideFrame.translationX = 0f
                    insideFrame.translationY = 0f
                } else if (i < 7) {
                    val isEven = i % 2 == 0
                    // Straight line sides
                    if (!isEven) {
                        framePath.lineTo(points[i + 1].x, points[i + 1].y)
                        continue
                    }
                    // Corners
                    var left: Float = min(points[i].x, points[i + 1].x)
                    var top: Float = min(points[i].y, points[i + 1].y)
                    var right: Float = max(points[i].x, points[i + 1].x)
                    var bottom: Float = max(points[i].y, points[i + 1].y)
                    // we extend the rectangle so arcs intersections are on the border of the callout,
                    // and start each arc at the angle of its corner
                    val firstPointAngle = when (i) {
                        0 -> {
                            right += right - left
                            bottom += bottom - top
                            -180f
                        }
                        2 -> {
                            left -= right - left
                            bottom += bottom - top
                            -90f
                        }
                        4 -> {
                            left -= right - left
                            top -= bottom - top
                            0f
                        }
                        6 -> {
                            right += right - left
                            top -= bottom - top
                            90f
                        }
                        else -> 0f
                    }

                    framePath.arcTo(
                        RectF(left, top, right, bottom), firstPointAngle, 90f
                    )
                }
            }
            // Draws the left side from the end of corner 4 back to the first point.
            framePath.close()
            return framePath
        }

        private fun passMaxSizeToContentView(maxWidth: Int, maxHeight: Int) {
            contentView.measure(
                MeasureSpec.makeMeasureSpec(
                    maxWidth,
                    MeasureSpec.AT_MOST
                ),
                MeasureSpec.makeMeasureSpec(
                    maxHeight,
                    MeasureSpec.AT_MOST
                )
            )
        }

        /**
         * Moves the callout to follow its point,
         */
        internal fun refresh() {
            forceRebuildFrame = true
            requestLayout()
        }

        internal fun initializeLaunchAndCollectOnViewPointChanged() {
            val viewpointFlow = geoview.viewpointChanged
            (geoview.lifeCycleOwner).apply {
                lifecycleScope.launch {
                    // Collection runs only while the lifecycle is at least RESUMED. It is
                    // cancelled below that and started again on the next resume.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        viewpointFlow.collect {
                            // An INVISIBLE callout, one whose location is off screen, still
                            // refreshes; only a dismissed, GONE callout is skipped.
                            if (isVisible)
                                calloutView.refresh()
                        }
                    }
                }
            }
        }

        /**
         * Moves the callout so that its leader points at the screen location of the leader location.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            // The content frame stops short of the leader, so the content sits only in the rounded
            // rectangle and never over the triangle below it. leaderSizeX stays 0 because the
            // leader hangs from the bottom side.
            insideFrame.layout(l, t, r - leaderSizeX, b - leaderSizeY)
            var newCoord: DoubleXY? = null
            // convert location into screen coordinate
            leaderLocation.getScreenCoordinate(geoview)?.also {
                // make callout to be visible if the screen coordinate is not null
                calloutView.visibility = VISIBLE
                // convert the screen coordinate to be displayed on View
                newCoord = leaderLocation.applyOffsetAndRotate(it, geoview.rotation())
                // if the new location of the callout is invalid, set visibility to INVISIBLE
                if (newCoord == null) {
                    // INVISIBLE rather than GONE keeps isVisible true. Viewpoint changes keep
                    // refreshing the callout, so it comes back once the location is on screen
                    // again.
                    calloutView.visibility = INVISIBLE
                }
            } ?: run {
                // hide the callout if screen coordinate is null
                calloutView.visibility = INVISIBLE
            }
            // Shifts the view so that anchorPoint, the leader tip in view coordinates, lands on
            // the offset screen point. For example, anchor (60, 52) and target (300, 400) give
            // deltas (240, 348). When there is no target, the deltas are 0 and the view is left
            // INVISIBLE.
            val deltaX = if (newCoord != null) (newCoord!!.x - anchorPoint.x).toInt() else 0
            val deltaY = (if (newCoord != null) (newCoord!!.y - anchorPoint.y).toInt() else 0)
            this.offsetLeftAndRight(deltaX)
            this.offsetTopAndBottom(deltaY)
            // Lays the children out again over the shifted bounds, keeping the size r by b from
            // the first pass.
            super.onLayout(
                true, deltaX, deltaY,
                deltaX + r, deltaY + b
            )
        }

        /**
         * Measures the content view, rebuilds the frame when the content size or the maximum
         * size changed and takes the size of the frame.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var forceFrameRebuild = forceRebuildFrame

            // Content padding inside the callout border, 11 dp on every side.
            val padding = 11.0.dpToPixels(displayMetrics)
            insideFrame.setPadding(padding, padding, padding, padding)

            val newContentMaxWidth = calloutContentMaxWidth()
            val newContentMaxHeight = calloutContentMaxHeight()

            // pass new measurements to content view
            passMaxSizeToContentView(calloutContentMaxWidth(), calloutContentMaxHeight())
            // check for maxSize changes
            if ((newContentMaxWidth != currentContentMaxWidth) || newContentMaxHeight != currentContentMaxHeight) {
                currentContentMaxWidth = newContentMaxWidth
                currentContentMaxHeight = newContentMaxHeight
                forceFrameRebuild = true
            }

            // Check for size change of content view
            val measuredWidth = contentView.measuredWidth
            val measuredHeight = contentView.measuredHeight
            // A change in the content's measured size also forces the frame to be rebuilt.
            if (measuredWidth != contentViewWidth || measuredHeight != contentViewHeight) {
                contentViewWidth = measuredWidth
                contentViewHeight = measuredHeight
                forceFrameRebuild = true
            }

            // Draw the callout shape with the current width and height
            if (forceFrameRebuild) buildFrame()
            // The measured size is always the frame bounds, leader and border included, whatever
            // specs the parent passed.
            this.setMeasuredDimension(
                calloutBounds.width().toInt(), calloutBounds.height().toInt()
            )
        }

        fun setContent(newContent: View) {
            // The callout hosts one content view at a time; the previous one is removed.
            insideFrame.removeAllViews()
            insideFrame.addView(newContent, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            // The callout view itself is forced LTR so the leader geometry and offsets are not
            // mirrored, while the content still follows the locale.
            newContent.layoutDirection = LAYOUT_DIRECTION_LOCALE
            refresh()
        }

        internal fun showScaleDownAnimation() {
            // Scales toward the leader tip, using anchorPoint in pixels as the pivot.
            val anim: Animation = ScaleAnimation(
                1f, 0.0f,
                1f, 0.0f,
                anchorPoint.x,
                anchorPoint.y
            )
            anim.duration = ANIMATION_TIME
            this.startAnimation(anim)
        }

        internal fun showScaleUpAnimation() {
            // passing new measurements so the content view's measured size is up to date before
            // building the frame
            passMaxSizeToContentView(calloutContentMaxWidth(), calloutContentMaxHeight())
            buildFrame()
            val anim: Animation = ScaleAnimation(
                0f, 1f,
                0f, 1f,
                anchorPoint.x,
                anchorPoint.y
            )
            anim.duration = ANIMATION_TIME
            this.startAnimation(anim)
        }
    }

    inner class CalloutFrameDrawable(
        shape: Shape,
        private val fillColor: Int,
        private val borderColor: Int,
        private val borderWidth: Int
    ) : ShapeDrawable(shape) {
        override fun onDraw(
            shape: Shape, canvas: Canvas, paint: Paint
        ) {
            // Fill first, then stroke, so the border is drawn over the edge of the fill.
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.color = fillColor
            shape.draw(
                canvas, paint
            )
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            paint.strokeWidth = borderWidth.toFloat()
            shape.draw(
                canvas, paint
            )
        }

    }

    object Style {
        /**
         * The default border color.
         */
        const val DEFAULT_BORDER_COLOR = Color.LTGRAY
        /**
         * The default background color.
         */
        const val DEFAULT_BACKGROUND_COLOR = Color.WHITE

        /**
         * The default border width.
         */
        const val DEFAULT_BORDER_WIDTH: Double = 2.0
        /**
         * The default corner radius.
         */
        const val DEFAULT_CORNER_RADIUS: Double = 10.0
        /**
         * The minimum width value.
         */
        const val MIN_WIDTH: Double = 22.0
        /**
         * The minimum height value.
         */
        const val MIN_HEIGHT: Double = 22.0
        /**
         * The default leader triangle width.
         */
        const val DEFAULT_LEADER_WIDTH: Double = 12.0
        /**
         * The default leader triangle length.
         */
        const val DEFAULT_LEADER_LENGTH: Double = 10.0
        /**
         * The default leader triangle position, as the index of the border point it replaces.
         * Points start below the top left corner and go clockwise until 7.
         */
        const val DEFAULT_LEADER_POSITION: Int = 5
    }

    /**
     * The map location the callout leader points at, with a screen offset that can rotate with the [GeoView].
     */
    class LeaderLocation(
        var location: Point,
        var offset: DoubleXY = DoubleXY.zero,
        var rotateOffsetWithGeoView: Boolean = false
    ) {
        /**
         * Applies the [offset] to the [screenCoordinate], rotating it around the [screenCoordinate]
         * against the [geoViewRotation] when [rotateOffsetWithGeoView] is set.
         */
        internal fun applyOffsetAndRotate(screenCoordinate: DoubleXY, geoViewRotation: Double): DoubleXY? {
            // The offset is rotated only when the flag is set and the GeoView is actually rotated.
            return if (rotateOffsetWithGeoView && geoViewRotation != 0.0) {
                // The angle is negated to turn against the GeoView rotation; 90 degrees gives -π/2
                // radians. The offset is rotated around the unshifted screen point.
                val angle = AngularUnit.degrees.convertTo(AngularUnit.radians, -geoViewRotation)
                screenCoordinate.offset(offset).rotate(angle, screenCoordinate)
            } else {
                screenCoordinate.offset(offset)
            }
        }

        /**
         * Returns the screen coordinate of the [location] on the [geoView], or null if it is not visible.
         */
        internal fun getScreenCoordinate(geoView: GeoView): DoubleXY? {
            if (geoView is MapView) {
                return geoView.locationToScreen(location)
            }
            val result = (geoView as SceneView).locationToScreen(location)
            // In a SceneView only locations reported as Visible give a coordinate; any other
            // visibility hides the callout.
            return if (result != null && result.visibility == SceneLocationVisibility.Visible) result.screenPoint else null
        }
    }
}

/*
 * The positive y axis in ArcGIS Maps for Kotlin points down (because the origin is in the upper-left corner of the screen), but
 * the positive y axis in the symbol's x and y offset values points up, so we negate the y value.
 */
internal fun MarkerSymbol.leaderPointOffset(): LeaderPointOffset {
    // Only the leader offset turns with the symbol angle. The plain symbol offset is added after
    // rotation, unrotated.
    var offset = DoubleXY(leaderOffsetX.toDouble(), leaderOffsetY.toDouble())
    // An angle of exactly 0 skips the degree-to-radian conversion and the rotation.
    if (angle.equals(0F).not()) {
        offset = offset.rotate(AngularUnit.degrees.toRadians(angle.toDouble()))
    }
    val cOffset = offset.offset(DoubleXY(offsetX.toDouble(), offsetY.toDouble()))
    // For example, a combined offset of (4, 6) becomes (4, -6).
    val leaderOffset = DoubleXY(cOffset.x, -cOffset.y)
    // The symbol rotates with the geo view only when its angle is aligned to the map.
    return LeaderPointOffset(
        offset = leaderOffset,
        rotatesWithGeoView = angleAlignment == SymbolAngleAlignment.Map
    )
}

internal fun CompositeSymbol.leaderPointOffset(): LeaderPointOffset {
    // Only the first marker symbol in the composite sets the offset. Without one, the default
    // LeaderPointOffset is used.
    return symbols.filterIsInstance<MarkerSymbol>().firstOrNull()?.leaderPointOffset()
        ?: LeaderPointOffset()
}

/*
 * This method first tests whether the given point is also the geometry, and if so returns the
 * point. Otherwise, it will try to find the vertex or coordinate of the geometry nearest to the
 * point, and return it, falling back to the point itself. If the point or its spatial reference
 * is missing, the leader to the callout will be at the center of the geometry's extent.
 */
internal fun Point?.calloutLocation(geometry: Geometry): Point {
    // A point geometry wins even when the receiver is null.
    if (geometry is Point) return geometry
    if (this == null) return geometry.extent.center
    val spatialReference = this.spatialReference ?: return geometry.extent.center
    // If projection or normalization gives null, or no nearest vertex or coordinate is found, the
    // receiver itself is returned.
    return GeometryEngine.projectOrNull(geometry, spatialReference)
        ?.let { GeometryEngine.normalizeCentralMeridian(it) }?.let { geom ->
        PointBuilder(this).apply { normalize() }.toGeometry().let { point ->
            when (geom) {
                is Multipoint -> GeometryEngine.nearestVertex(geom, point)
                else -> GeometryEngine.nearestCoordinate(geom, point)
            }?.coordinate
        } ?: this
    } ?: this
}

/**
 * A SceneView with no current viewpoint reports 0.0. Any other view is cast to MapView and throws
 * ClassCastException if it is some other GeoView.
 */
internal fun GeoView.rotation(): Double = if (this is SceneView) {
    getCurrentViewpoint(ViewpointType.CenterAndScale)?.rotation ?: 0.0
} else {
    (this as MapView).mapRotation.value
}

private const val ANIMATION_TIME = 300L
