/*
 * Wraps a single core dynamic entity observation as a GeoElement. Attributes and geometry come
 * from a GeoElementImpl delegate built on the same core object, while the owning entity and the
 * observation ID are read from the core object directly. The internal Factory wraps existing core
 * observations.
 */
package com.sytenix.realtime

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreDynamicEntityObservation
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

class DynamicEntityObservation internal constructor(
    internal val coreDynamicEntityObservation: CoreDynamicEntityObservation) : GeoElement {
    /**
     * The delegate is created once per wrapper and serves the attributes and geometry overrides.
     */
    private val geoElementDelegate = GeoElementImpl(coreDynamicEntityObservation)

    /**
     * The dynamicEntity property below is not cached: each read converts the core entity again and
     * may return null.
     */
    internal object Factory :
        WrappingFactory<CoreDynamicEntityObservation, DynamicEntityObservation>(
        ::DynamicEntityObservation
    )

    /**
     * Returns attributes of the observation as key-value pairs.
     */
    override val attributes: Map<String, Any?>
        get() = geoElementDelegate.attributes

    /**
     * Dynamic entity object of the [DynamicEntityObservation].
     */
    val dynamicEntity: DynamicEntity?
        get() = DynamicEntity.Factory.convertToPublic(
            coreDynamicEntityObservation.dynamicEntity
        )

    /**
     * Geometry of the observation.
     */
    override val geometry: Geometry?
        get() = geoElementDelegate.geometry

    /**
     * Observation id.
     */
    val id: Long
        get() = coreDynamicEntityObservation.observationId
}
