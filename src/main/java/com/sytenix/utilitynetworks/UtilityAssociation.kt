package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreUtilityAssociation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a unique connectivity or containment association between network elements.
 */
public class UtilityAssociation(
    internal val coreUtilityAssociation: CoreUtilityAssociation,
) {

    /**
     * The global identifier of this association, which is equivalent to the GlobalID field in the geodatabase.
     */
    public val globalId: Guid
        get() = Guid.Factory.convertToPublic(coreUtilityAssociation.globalId)!!

    /**
     * The network element this association connects from.
     */
    public val fromElement: UtilityElement
        get() = if (::_fromElement.isInitialized) _fromElement else UtilityElement.Factory.convertToPublic(
            coreUtilityAssociation.fromElement
        )!!.also {
            // lateinit with an isInitialized check keeps this property non-null. If the conversion
            // is null, `!!` throws before the assignment, and the next read tries again.
            _fromElement = it
        }

    // From element, cached after first access.
    private lateinit var _fromElement: UtilityElement

    /**
     * The network element this association connects to.
     */
    public val toElement: UtilityElement
        get() = if (::_toElement.isInitialized) _toElement else UtilityElement.Factory.convertToPublic(
            coreUtilityAssociation.toElement
        )!!.also {
            // Same caching as fromElement. The value is stored only after a non-null conversion,
            // and later reads return it without calling the core.
            _toElement = it
        }

    // To element, cached after first access.
    private lateinit var _toElement: UtilityElement

    /**
     * The type of this association, either of Connectivity or Containment.
     */
    public val associationType: UtilityAssociationType
        get() = UtilityAssociationType.Factory.convertToPublic(coreUtilityAssociation.associationType)

    /**
     * If a containment association, whether it is visibly shown in the map.
     */
    public val isContainmentVisible: Boolean
        get() = coreUtilityAssociation.isContainmentVisible

    /**
     * If this is a midspan junction, the location of the junction expressed as a fraction along the edge feature.
     */
    public val fractionAlongEdge: Double
        get() = coreUtilityAssociation.fractionAlongEdge

    /**
     * The geometry of the association. For connectivity associations, this represents a single location in the network
     * where devices are connected on edges. For containment association, this represents the geometry of the containee
     * feature.
     */
    public val geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(
            coreUtilityAssociation.geometry
        ).also {
            // A null geometry is never stored, so reads keep querying the core until a non-null
            // geometry is returned.
            _geometry = it
        }

    // The geometry, cached after first access.
    private var _geometry: Geometry? = null

    /**
     * This uses WrappingFactory rather than a caching factory. The constructor takes only the core
     * object, and there is no init registration.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityAssociation, UtilityAssociation>(::UtilityAssociation)
}
