package com.sytenix.mapping.kml

import com.sytenix.Color
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreKMLGroundOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * KmlGroundOverlay represents the KML GroundOverlay element.
 *
 * You can use this class to create your own KmlGroundOverlay.
 */
public class KmlGroundOverlay internal constructor(
    internal val coreKmlGroundOverlay: CoreKMLGroundOverlay,
    addToCache: Boolean
) : KmlNode(coreKmlGroundOverlay) {

    /**
     * The public constructor passes true, which registers this wrapper in Factory's cache under
     * its core object.
     */
    init {
        if (addToCache) {
            Factory.cache(coreKmlGroundOverlay, this)
        }
    }

    /**
     * Creates a KmlGroundOverlay with the specified [geometry] and [icon].
     */
    public constructor(geometry: Geometry, icon: KmlIcon?) : this(
        CoreKMLGroundOverlay(geometry.coreGeometry, icon?.coreKmlIcon),
        true
    ) {
        // Seeding the backing fields makes the getters return the caller's own instances instead
        // of wrapping the core values again.
        _geometry = geometry
        _icon = icon
    }

    /**
     * Altitude of the GroundOverlay. The value interpretation depends on the altitude mode.
     */
    public var altitude: Double
        get() = coreKmlGroundOverlay.altitude
        set(value) { coreKmlGroundOverlay.altitude = value }

    /**
     * The way the altitude is interpreted.
     */
    public var altitudeMode: KmlAltitudeMode
        get() = KmlAltitudeMode.Factory.convertToPublic(coreKmlGroundOverlay.altitudeMode)
        set(value) { coreKmlGroundOverlay.altitudeMode = value.coreKmlAltitudeMode }

    /**
     * Color to apply to the overlay.
     */
    public var color: Color?
        get() = Color.Factory.convertToPublic(coreKmlGroundOverlay.color)
        set(value) { coreKmlGroundOverlay.color = value?.coreColor }

    /**
     * Draw order value for this GroundOverlay.
     */
    public var drawOrder: Int
        get() = coreKmlGroundOverlay.drawOrder
        set(value) {
            coreKmlGroundOverlay.drawOrder = value
        }

    private var _geometry: Geometry? = null
    /**
     * The geometry of this ground overlay.
     */
    public var geometry: Geometry
        get() {
            // Wrapped on first read and kept, so later reads return the same Geometry; the !!
            // throws if the core geometry is null.
            val value = _geometry
            return if (value == null) {
                val createdValue = Geometry.Factory.convertToPublic(coreKmlGroundOverlay.geometry)!!
                _geometry = createdValue
                createdValue
            } else {
                value
            }
        }
        set(value) {
            // Both the cached wrapper and the core object are updated so reads and the core stay
            // in step.
            _geometry = value
            coreKmlGroundOverlay.geometry = value.coreGeometry
        }

    private var _icon: KmlIcon? = null
    /**
     * The icon that will be drawn as the overlay on the geometry bounds.
     */
    public var icon: KmlIcon?
        get() {
            // A null result is stored as null, so while the core icon is null every read asks the
            // core again.
            val value = _icon
            return if (value == null) {
                val createdValue = KmlIcon.Factory.convertToPublic(coreKmlGroundOverlay.icon)
                _icon = createdValue
                createdValue
            } else {
                value
            }
        }
        set(value) {
            // Assigning null clears both the cached wrapper and the core icon.
            _icon = value
            coreKmlGroundOverlay.icon = value?.coreKmlIcon
        }

    /**
     * The rotation of the icon.
     */
    public var rotation: Double
        get() = coreKmlGroundOverlay.rotation
        set(value) {
            coreKmlGroundOverlay.rotation = value
        }

    /**
     * A caching factory, unlike the WrappingFactory used by KmlIcon.
     */
    public object Factory :
        WrapperCachingFactory<CoreKMLGroundOverlay, KmlGroundOverlay>(::KmlGroundOverlay)
}
