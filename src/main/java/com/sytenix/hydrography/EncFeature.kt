package com.sytenix.hydrography

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreENCFeature
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * A class to represent an ENC feature.
 */
public class EncFeature internal constructor(
    internal val coreEncFeature: CoreENCFeature
) : GeoElement {

    /**
     * Attributes and geometry come from this shared GeoElement helper over the same core feature,
     * while acronym and description read the core feature directly.
     */
    private val geoElementImpl = GeoElementImpl(coreEncFeature)

    /**
     * The feature's acronym.
     *
     * @return string, the feature's acronym
     */
    public val acronym: String
        get() = coreEncFeature.acronym

    /**
     * The textual description of the given attribute.
     *
     * @param acronym string, the attribute's acronym
     * @return string, the description of the attribute
     */
    public fun getAttributeDescription(acronym: String): String {
        // The argument is the acronym of an attribute, not the feature's own acronym. The text
        // comes straight from the core feature.
        return coreEncFeature.getAttributeDescription(acronym)
    }

    /**
     * The properties of the element. A map of property names and values.
     *
     * @return map, the properties of the element
     */
    override val attributes: Map<String, Any?>
        get() = geoElementImpl.attributes

    /**
     * The feature's description.
     *
     * @return string, the feature's description
     */
    public val description: String
        get() = coreEncFeature.description

    /**
     * The geometry of the element.
     *
     * @return geometry, the geometry of the element
     */
    override val geometry: Geometry?
        get() = geoElementImpl.geometry

    /**
     * Lets wrapping code turn a CoreENCFeature into an EncFeature through the internal
     * constructor.
     */
    public object Factory : WrappingFactory<CoreENCFeature, EncFeature>(::EncFeature)
}
