package com.sytenix.mapping

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreViewpoint
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.view.Camera

/**
 * A representation of a view to display.
 *
 * A viewpoint can be defined in one of two ways: as a point center, a scale, and a camera; or as
 * a geometry and a rotation.
 *
 * You can define a viewpoint in several ways:
 *   * Use a latitude, longitude, and scale.
 *   * Use a center point and scale.
 *   * Use a bounding geometry.
 *   * Use a point, scale, and rotation.
 *   * Use a bounding geometry and rotation.
 */
public class Viewpoint internal constructor(
    internal val coreViewpoint: CoreViewpoint
) : JsonSerializable by JsonSerializableImpl(coreViewpoint) {

    /**
     * Wrappers built on first read from the core viewpoint and then reused, so later reads return
     * the same instance.
     */
    private var _targetGeometry : Geometry? = null
    private var _unknownJson : MutableDictionaryImpl<String, Any>? = null
    private var _unsupportedJson : MutableDictionaryImpl<String, Any>? = null
    private var _camera : Camera? = null

    /**
     * Creates a Viewpoint with a [boundingGeometry] and a [camera].
     */
    public constructor(boundingGeometry: Geometry, camera: Camera) :
        this(CoreViewpoint(boundingGeometry.coreGeometry, camera.coreCamera)) {
            // Keeps the caller's Camera so the camera getter returns this object instead of
            // wrapping the core camera again.
            this._camera = camera
    }

    /**
     * Creates a Viewpoint with a [center] point, [scale], and [camera].
     */
    public constructor(center: Point, scale: Double, camera: Camera) :
        this(CoreViewpoint(center.corePoint, scale, camera.coreCamera)) {
            this._camera = camera
    }

    /**
     * Creates a Viewpoint with [latitude], [longitude], [scale], and optional [camera].
     */
    public constructor(latitude: Double, longitude: Double, scale: Double, camera: Camera? = null) :
        this(
            if (camera != null)
                CoreViewpoint(latitude, longitude, scale, camera.coreCamera)
            else
                CoreViewpoint(latitude, longitude, scale)
        ) {
            // The camera may be null here. The getter then converts the core camera on first read
            // and caches it.
            this._camera = camera
    }

    /**
     * Creates a Viewpoint with [boundingGeometry], optional [rotation] and [camera].
     */
    public constructor(
        boundingGeometry: Geometry,
        rotation: Double? = null,
        camera: Camera? = null
    ) : this(
        if (rotation != null && camera != null)
            CoreViewpoint(boundingGeometry.coreGeometry, rotation, camera.coreCamera)
        else if (rotation != null)
            CoreViewpoint(boundingGeometry.coreGeometry, rotation)
        else if (camera != null)
            CoreViewpoint(boundingGeometry.coreGeometry, camera.coreCamera)
        else
            CoreViewpoint(boundingGeometry.coreGeometry)
    ) {
        // A null rotation or camera picks the core constructor without that argument. With both
        // null, only the geometry is passed.
        this._camera = camera
    }

    /**
     * Creates a Viewpoint with [center] point, [scale], optional [rotation] and [camera].
     */
    public constructor(center: Point, scale: Double, rotation: Double? = null, camera: Camera? = null) :
        this(
            if (rotation != null && camera != null)
                CoreViewpoint(center.corePoint, scale, rotation, camera.coreCamera)
            else if (rotation != null)
                CoreViewpoint(center.corePoint, scale, rotation)
            else if (camera != null)
                CoreViewpoint(center.corePoint, scale, camera.coreCamera)
            else
                CoreViewpoint(center.corePoint, scale)
        ) {
            this._camera = camera
    }

    /**
     * Equality is decided by the core viewpoints alone. The cached wrappers take no part, so two
     * wrappers around equal core objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other is Viewpoint -> coreViewpoint == other.coreViewpoint
            else -> false
        }
    }

    /**
     * Taken from the core hash to stay consistent with equals. toInt keeps only the low 32 bits.
     */
    override fun hashCode(): Int {
        return coreViewpoint.hash.toInt()
    }

    /**
     * Getter for the viewpoint's [Camera].
     */
    public val camera: Camera?
        get() = _camera ?: Camera.Factory.convertToPublic(coreViewpoint.camera).also { _camera = it }

    /**
     * Getter for the viewpoint's rotation.
     */
    public val rotation: Double
        get() = coreViewpoint.rotation


    /**
     * Getter for the viewpoint's target geometry.
     */
    public val targetGeometry: Geometry
        get() = _targetGeometry
            ?: Geometry.Factory.convertToPublic(coreViewpoint.targetGeometry)!!.also {
                // The result is cached only once the conversion returns a geometry. The !! above
                // throws if it returns null.
                _targetGeometry = it
            }

    /**
     * Getter for the viewpoint's target scale.
     */
    public val targetScale: Double
        get() = coreViewpoint.targetScale

    /**
     * Get the unknown properties encountered by JSON reading of this object.
     */
    internal val unknownJson: MutableMap<String, Any>
        get() = _unknownJson
            ?: coreViewpoint.unknownJSON.convertToPublic<String, Any>().also { _unknownJson = it }

    /**
     * Get the unsupported properties encountered by JSON reading of this object.
     */
    internal val unsupportedJson: MutableMap<String, Any>
        get() = _unsupportedJson
            ?: coreViewpoint.unsupportedJSON.convertToPublic<String, Any>().also { _unsupportedJson = it }

    /**
     * Gets the type of this viewpoint, such as CenterAndScale or BoundingGeometry.
     */
    public val viewpointType: ViewpointType
        get() = ViewpointType.Factory.convertToPublic(coreViewpoint.viewpointType)

    public companion object {
        /**
         * Create a Viewpoint from a JSON string. If the string is not a valid representation of
         * a Viewpoint, returns null.
         */
        public fun fromJsonOrNull(json: String): Viewpoint? {
            // Any Throwable raised while parsing or wrapping becomes null, not only parse
            // failures.
            return try {
                Factory.convertToPublic(CoreViewpoint.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Wraps a core viewpoint through the internal constructor. fromJsonOrNull uses it for parsed
     * JSON.
     */
    internal object Factory : WrappingFactory<CoreViewpoint, Viewpoint>(::Viewpoint)
}
