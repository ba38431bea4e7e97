/*
 * Wraps a core geo element and exposes its attributes and geometry. Each is read from the core
 * object on first access and then kept in a private field. The internal invalidate methods let
 * code that changes the core element make later reads reflect it: the geometry is dropped and
 * fetched again, while the attributes dictionary object is kept and only its cache is cleared.
 */
package com.sytenix.mapping

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoElement

/**
 * A [GeoElement] is an object with associated geometry and attributes.
 *
 * @suppress
 */
public class GeoElementImpl internal constructor(internal val coreGeoElement: CoreGeoElement): GeoElement {

    private var _attributes: MutableDictionaryImpl<String, Any?>? = null
    override val attributes: Map<String, Any?>
        get() = _attributes ?: coreGeoElement
            .getAttributes()
            .convertToPublic<String, Any?>()
            .also { _attributes = it }

    private var _geometry: Geometry? = null
    /**
     * If the conversion yields null, nothing is cached, so every read asks the core element again.
     */
    override val geometry: Geometry?
        get() = _geometry ?: Geometry.Factory
            .convertToPublic(coreGeoElement.getGeometry())
            .also { _geometry = it }

    /**
     * Invalidates the map dictionary's attributes
     */
    internal fun invalidateAttributes() {
        _attributes?.clearCache()
    }

    /**
     * Invalidates the geometry and attributes
     */
    internal fun invalidateGeometryAndAttributes() {
        _geometry = null
        invalidateAttributes()
    }
}
