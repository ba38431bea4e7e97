package com.sytenix.analysis

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreGeoElementViewshed
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * This analysis is used to model the observer as a geo-element displayed in your scene.
 *
 * ### Creating GeoElementViewshed
 *
 * You can construct a GeoElementViewshed using a GeoElement, and the horizontal and vertical angles, with
 * optional parameters.
 *
 * If the underlying FeatureTable has a defined FeatureTable.spatialReference, the observer will
 * move or rotate every time the underlying GeoElement moves or rotates, with either the geometry
 * of the GeoElement or properties of its Feature.
 *
 */
public class GeoElementViewshed(
    internal val coreGeoElementViewshed: CoreGeoElementViewshed,
    addToCache: Boolean
) :
    Viewshed(coreGeoElementViewshed) {

    /**
     * Registration with Factory happens only when addToCache is true, which the public constructor
     * always passes.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGeoElementViewshed, this)
        }
    }

    /**
     * Creates a [GeoElementViewshed].
     *
     * @param geoElement The [GeoElement] of the observer.
     * @param horizontalAngle The horizontal angle of the field of view, in degrees. The allowed
     * range is 0 to 360 degrees.
     * @param verticalAngle The vertical angle of the field of view, in degrees. The allowed
     * range is 0 to 180 degrees.
     * @param headingOffset The offset of the heading angle in degrees, which rotates the
     * viewshed.
     * @param pitchOffset The offset of the pitch angle in degrees, which elevates the viewshed.
     * @param minDistance The minimum visible distance of the viewshed, in meters.
     * @param maxDistance The maximum visible distance of the viewshed, in meters.
     */
    public constructor(
        geoElement: GeoElement,
        horizontalAngle: Double,
        verticalAngle: Double,
        headingOffset: Double,
        pitchOffset: Double,
        minDistance: Double? = null,
        maxDistance: Double? = null
    ) : this(
        CoreGeoElementViewshed(
            geoElement.coreElement,
            horizontalAngle,
            verticalAngle,
            minDistance?.takeIf { !it.isNaN() && it >= 0.0  } ?: 0.0,
            maxDistance?.takeIf { !it.isNaN() && it >= 0.0  } ?: 0.0,
            headingOffset,
            pitchOffset
        ), true
    ) {
        // Before this point, a null, NaN or negative minDistance or maxDistance has already been
        // replaced with 0.0. For example, -5.0 reaches the core object as 0.0, and 250.0 passes
        // through unchanged.
        _geoElement = geoElement
    }

    /**
     * Although declared below the constructor, this initializer runs inside the primary
     * constructor, before the secondary constructor body assigns it, so that assignment is not
     * overwritten.
     */
    private var _geoElement : GeoElement? = null

    /**
     * The geo-element associated with the viewshed analysis.
     */
    public val geoElement: GeoElement
        get() = _geoElement ?: (coreGeoElementViewshed.geoElement.convertToPublic<Any?>()!! as GeoElement)
            .also {
                // Cache the converted element so later reads skip the core call. If conversion
                // yields null or a non-GeoElement, the getter throws and nothing is stored.
                _geoElement = it
            }

    /**
     * The heading offset angle in degrees. The offset rotates the viewshed.
     *
     * ## Remarks
     *
     * This is useful for when the GeoElement associated with the viewshed analysis has an attached part
     * that may be hidden in the viewshed calculations. The default value is `0`.
     */
    public var headingOffset: Double
        get() = coreGeoElementViewshed.headingOffset
        set(value) {
            // Written straight to the core object with no range check here; the wrapper keeps no
            // copy, so the getter reads back whatever the core object holds.
            coreGeoElementViewshed.headingOffset = value
        }

    /**
     * The offset of the observer, in the X axis, relative to the GeoElement origin.
     *
     * ## Remarks
     *
     * This is useful for when the GeoElement associated with the viewshed analysis has an attached part
     * that may be hidden in the viewshed calculations, such as a shell on a turtle.
     *
     * The offset is cumulative and additional to the viewshed layer offset properties that are
     * inherited from the base class.
     */
    public var offsetX: Double
        get() = coreGeoElementViewshed.offsetX
        set(value) {
            // The X, Y and Z offsets are independent; each setter changes only its own axis on the
            // core object.
            coreGeoElementViewshed.offsetX = value
        }

    /**
     * The offset of the observer, in the Y axis, relative to the GeoElement origin.
     *
     * ## Remarks
     *
     * This is useful for when the GeoElement associated with the viewshed analysis has an attached part
     * that may be hidden in the viewshed calculations, such as a shell on a turtle.
     *
     * The offset is cumulative and additional to the viewshed layer offset properties that are
     * inherited from the base class.
     */
    public var offsetY: Double
        get() = coreGeoElementViewshed.offsetY
        set(value) {
            coreGeoElementViewshed.offsetY = value
        }

    /**
     * The offset of the observer, in the Z axis, relative to the GeoElement origin.
     *
     * ## Remarks
     *
     * This is useful for when the GeoElement associated with the viewshed analysis has an attached part
     * that may be hidden in the viewshed calculations, such as a shell on a turtle.
     *
     * The offset is cumulative and additional to the viewshed layer offset properties that are
     * inherited from the base class.
     */
    public var offsetZ: Double
        get() = coreGeoElementViewshed.offsetZ
        set(value) {
            coreGeoElementViewshed.offsetZ = value
        }

    /**
     * The pitch offset angle in degrees. The offset elevates the viewshed.
     *
     * ## Remarks
     *
     * This is useful for when the GeoElement associated with the viewshed analysis has an attached part
     * that may be hidden in the viewshed calculations. The default value is `0`.
     */
    public var pitchOffset: Double
        get() = coreGeoElementViewshed.pitchOffset
        set(value) {
            coreGeoElementViewshed.pitchOffset = value
        }

    /**
     * Cached factory to allow wrapping and caching of existing core [CoreGeoElementViewshed] objects and
     * to create and wrap new core [CoreGeoElementViewshed] objects.
     */
    public object Factory : WrapperCachingFactory<CoreGeoElementViewshed, GeoElementViewshed>(::GeoElementViewshed)
}
