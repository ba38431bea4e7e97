package com.sytenix.analysis

import com.sytenix.Color
import com.sytenix.internal.jni.CoreLineOfSight
import com.sytenix.internal.jni.CoreTargetVisibilityChangedCallbackListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Abstract class for modeling line of sight analysis. This is used to model the straight line
 * observer-to-target material on the surface of the Earth.
 */
public sealed class LineOfSight(internal val coreLineOfSight: CoreLineOfSight) :
    Analysis(coreLineOfSight) {

    /**
     * Seeded from the core value at construction, so collectors get a current value before any
     * callback fires.
     */
    private val _targetVisibility = MutableStateFlow(
        LineOfSightTargetVisibility.Factory.convertToPublic(coreLineOfSight.targetVisibility)
    )

    /**
     * The visibility result of a line of sight analysis. A [StateFlow] of [LineOfSightTargetVisibility]
     * which may be one of the following values: [LineOfSightTargetVisibility.Visible],
     * [LineOfSightTargetVisibility.Obstructed], or [LineOfSightTargetVisibility.Unknown].
     */
    public val targetVisibility: StateFlow<LineOfSightTargetVisibility> = _targetVisibility.asStateFlow()

    /**
     * Held in a field, so the listener stays reachable for as long as this wrapper does.
     */
    private val targetVisibilityChangedCallbackListener = CoreTargetVisibilityChangedCallbackListener {
        val visibility = LineOfSightTargetVisibility.Factory.convertToPublic(it)
        // StateFlow skips values equal to the current one, so repeated callbacks with the same
        // visibility do not re-emit.
        _targetVisibility.value = visibility
    }

    /**
     * Must stay below the listener property: initializers run in declaration order, so moving this
     * block above would register a null listener.
     */
    init {
        coreLineOfSight.setTargetVisibilityChangedCallback(targetVisibilityChangedCallbackListener)
    }

    /**
     * These read and write CoreLineOfSight statically, so a change affects every line of sight.
     * The color getters throw if conversion returns null.
     */
    public companion object {
        /**
         * Sets or returns the line color for the line. This is a shared property for all line of sight
         * analysis overlays.
         * The default is a translucent green color.
         */
        public var visibleColor: Color
            get() = Color.Factory.convertToPublic(CoreLineOfSight.getVisibleColor())!!
            set(value) { CoreLineOfSight.setVisibleColor(value.coreColor) }

        /**
         * Sets or returns the line color of the line of sight line when the target is
         * obstructed by 3D scene objects. This is a shared property for all line of sight analysis overlays.
         * The default is a translucent red color.
         */
        public var obstructedColor: Color
            get() = Color.Factory.convertToPublic(CoreLineOfSight.getObstructedColor())!!
            set(value) { CoreLineOfSight.setObstructedColor(value.coreColor) }

        /**
         * Sets or returns the width of the line. This is a shared property for all line of sight analysis
         * overlays.
         * The default value is `2`.
         */
        public var lineWidth: Float
            get() = CoreLineOfSight.getLineWidth()
            set(value) { CoreLineOfSight.setLineWidth(value) }
    }

    /**
     * Cached factory to allow wrapping and caching of existing core [CoreLineOfSight] objects and
     * to create and wrap new core [CoreLineOfSight] objects.
     */
    public object Factory : LineOfSightFactory()
}
