package com.sytenix.mapping.kml

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreKMLGeometry
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An element in the geometry of a KML node.
 */
public class KmlGeometry {

    /**
     * Wraps an existing core geometry; geometry is then converted from the core on first read.
     */
    internal constructor(coreKmlGeometry: CoreKMLGeometry) {
        this.coreKmlGeometry = coreKmlGeometry
    }

    /**
     * Create a KML geometry object for a given geometry.
     *
     * @param geometry the KML geometry
     * @param altitudeMode the altitude mode
     * @param isExtruded whether the geometry should be extruded
     * @param isTessellated whether the geometry should be tessellated
     */
    public constructor(
        geometry: Geometry,
        altitudeMode: KmlAltitudeMode,
        isExtruded: Boolean = false,
        isTessellated: Boolean = false
    ) {
        coreKmlGeometry = CoreKMLGeometry(
            geometry.coreGeometry,
            altitudeMode.coreKmlAltitudeMode,
            isExtruded,
            isTessellated
        )
        // Keeps the caller's geometry so the getter returns this same instance without a
        // conversion.
        _geometry = geometry
    }

    /**
     * The altitude mode.
     */
    public val altitudeMode: KmlAltitudeMode
        get() = KmlAltitudeMode.Factory.convertToPublic(coreKmlGeometry.getAltitudeMode())

    /**
     * The core instance.
     */
    internal val coreKmlGeometry: CoreKMLGeometry

    private var _geometry: Geometry? = null

    /**
     * The underlying geometry of the KML geometry.
     */
    public val geometry: Geometry
        get() {
            // Converts and stores the result on first read; the !! throws if the core geometry
            // cannot be converted.
            return _geometry ?: Geometry.Factory.convertToPublic(coreKmlGeometry.getGeometry())!!.also {
                _geometry = it
            }
        }

    /**
     * The KML geometry type.
     */
    public val type: KmlGeometryType
        get() = KmlGeometryType.Factory.convertToPublic(coreKmlGeometry.getType())

    /**
     * Whether the KML geometry is extruded.
     */
    public val isExtruded: Boolean
        get() = coreKmlGeometry.getIsExtruded()

    /**
     * Whether the KML geometry is tessellated.
     */
    public val isTessellated: Boolean
        get() = coreKmlGeometry.getIsTessellated()

    /**
     * Uses WrappingFactory, not the caching variant, and this class has no addToCache flag.
     */
    internal object Factory :
        WrappingFactory<CoreKMLGeometry, KmlGeometry>(::KmlGeometry)
}
