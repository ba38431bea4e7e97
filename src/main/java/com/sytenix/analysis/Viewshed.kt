package com.sytenix.analysis

import com.sytenix.Color
import com.sytenix.internal.jni.CoreViewshed
import com.sytenix.internal.kotlinextensions.lte

/**
 * An abstract class from which viewsheds are derived.
 */
public sealed class Viewshed(
    internal val coreViewshed: CoreViewshed
) : Analysis(coreAnalysis = coreViewshed) {

    /**
     * These colors are static in Core and shared by every viewshed. Each read converts a fresh
     * wrapper; nothing is cached.
     */
    public companion object {
        /**
         * Color for the lines that make up the frustum of the viewshed. This value is static and applies to
         * all viewshed instances in the scene.
         */
        public var frustumOutlineColor: Color
            get() = Color.Factory.convertToPublic(CoreViewshed.getFrustumOutlineColor())!!
            set(value) {
                CoreViewshed.setFrustumOutlineColor(value.coreColor)
            }
        public var obstructedColor: Color
            get() = Color.Factory.convertToPublic(CoreViewshed.getObstructedColor())!!
            set(value) {
                CoreViewshed.setObstructedColor(value.coreColor)
            }
        public var visibleColor: Color
            get() = Color.Factory.convertToPublic(CoreViewshed.getVisibleColor())!!
            set(value) {
                CoreViewshed.setVisibleColor(value.coreColor)
            }
    }

    /**
     * Indicates whether the frustum outline is visible in the scene view.
     */
    public var frustumOutlineVisible: Boolean
        get() = coreViewshed.frustumOutlineVisible
        set(value) {
            coreViewshed.frustumOutlineVisible = value
        }

    /**
     * The horizontal angle (in degrees) of the viewshed.
     */
    public var horizontalAngle: Double
        get() = coreViewshed.horizontalAngle
        set(value) {
            coreViewshed.horizontalAngle = value
        }

    /**
     * The maximum distance that defines the frustum of the viewshed and the furthest a user can see.
     */
    public var maxDistance: Double?
        get() = coreViewshed.maxDistance.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) {
            // Null, NaN and negatives are stored as 0.0. The getter turns anything at or below 0.0
            // into null, so setting 0.0 or -1.0 reads back as null. A positive value such as 500.0
            // reads back unchanged.
            coreViewshed.maxDistance = if (value != null && !value.isNaN() && value >= 0.0) value else 0.0
        }

    /**
     * The minimum distance of the viewshed and the closest distance a user can see.
     */
    public var minDistance: Double?
        get() = coreViewshed.minDistance.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) {
            // The same mapping as maxDistance applies: null, NaN or a negative value is stored as
            // 0.0, and 0.0 reads back as null.
            coreViewshed.minDistance = if (value != null && !value.isNaN() && value >= 0.0) value else 0.0
        }

    /**
     * The vertical angle (in degrees) of the viewshed.
     */
    public var verticalAngle: Double
        get() = coreViewshed.verticalAngle
        set(value) {
            coreViewshed.verticalAngle = value
        }

    /**
     * Public entry point for building viewshed wrappers from Core objects.
     */
    public object Factory : ViewshedFactory()
}
