package com.sytenix.mapping.kml

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreKMLPlacemark
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement

/**
 * A [KmlPlacemark] is the geographic representation of a location.
 */
public class KmlPlacemark internal constructor(internal val coreKmlPlacemark: CoreKMLPlacemark, addToCache: Boolean): KmlNode(coreKmlPlacemark), GeoElement {

    /**
     * When addToCache is true, this wrapper registers itself in Factory's cache under its core
     * placemark.
     */
    init {
        if (addToCache) {
            Factory.cache(coreKmlPlacemark, this)
        }
    }

    private var _attributes: MutableDictionaryImpl<String, Any>? = null

    /**
     * The map is converted from the core attributes on first read and kept, so later reads return
     * the same map.
     */
    override val attributes: Map<String, Any>
        get() = _attributes ?: coreKmlPlacemark.attributes.convertToPublic<String, Any>().also { _attributes = it }

    override var geometry: Geometry?
        get() = Geometry.Factory.convertToPublic(coreKmlPlacemark.geometry)
        set(value) {
            // Only the core geometry is replaced; the getter converts it again on each read.
            coreKmlPlacemark.geometry = value?.coreGeometry
            // Clears the cache of the kmlGeometries list, if that list was built, because a new
            // geometry can change what it holds.
            this._kmlGeometries?.clearCache()
        }

    /**
     * The graphic type for this Placemark.
     */
    public val graphicType: KmlGraphicType
        get() = KmlGraphicType.Factory.convertToPublic(coreKmlPlacemark.graphicType)

    private var _kmlGeometries: MutableListImpl<KmlGeometry>? = null

    /**
     * The KML geometries for this Placemark.
     *
     * A KML geometry can be a:
     *
     *   * [KmlPoint]
     *   * [KmlLineString]
     *   * [KmlLinearRing]
     *   * [KmlPolygon]
     *   * [KmlMultiGeometry]
     *   * [KmlModel]
     */
    public val kmlGeometries: List<KmlGeometry> get() = _kmlGeometries ?: coreKmlPlacemark.geometries.convertToPublic<KmlGeometry>().also { _kmlGeometries = it }

    /**
     * A [KmlPlacemark] is the geographic representation of a location.
     *
     * For the Placemark to be displayed it needs a [KmlGeometry].
     */
    public constructor(geometry: KmlGeometry) : this(CoreKMLPlacemark(geometry.coreKmlGeometry), true)

    internal object Factory : WrapperCachingFactory<CoreKMLPlacemark, KmlPlacemark>(::KmlPlacemark)
}
