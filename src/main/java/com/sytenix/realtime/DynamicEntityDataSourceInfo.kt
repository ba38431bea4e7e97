/*
 * Wraps a core dynamic entity data source description and exposes its entity ID field name, field
 * definitions, description, full extent and spatial reference as public properties backed by the
 * core object. The public constructor turns the given fields into a core array and builds a new
 * core object. The internal Factory wraps a core object that already exists. Extent and spatial
 * reference wrappers are kept in private fields so repeated reads return the same instance.
 * Description and fields go to the core object on every access.
 */
package com.sytenix.realtime

import com.sytenix.data.Field
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntityDataSourceInfo
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

class DynamicEntityDataSourceInfo internal constructor(
    internal val coreDynamicEntityDataSourceInfo: CoreDynamicEntityDataSourceInfo) {

    internal object Factory :
        WrappingFactory<CoreDynamicEntityDataSourceInfo, DynamicEntityDataSourceInfo>(
        ::DynamicEntityDataSourceInfo
    )

    /**
     * Simple constructor for objects of type DynamicEntityDataSourceInfo.
     *
     * @param entityIdFieldName Entity ID field name.
     * @param fields Field definitions describing data format.
     */
    constructor(entityIdFieldName: String, fields: Iterable<Field>) : this(
        coreDynamicEntityDataSourceInfo = CoreDynamicEntityDataSourceInfo(
            entityIdFieldName,
            fields.createCoreArray(CoreElementType.FIELD)
        )
    )

    /**
     * Description.
     */
    var description: String
        get() = coreDynamicEntityDataSourceInfo.description
        set(value) {
            // The value is written straight to the core object with no local copy, so the next
            // read returns what the core object holds.
            coreDynamicEntityDataSourceInfo.description = value
        }

    /**
     * Entity ID field name.
     */
    val entityIdFieldName: String
        get() = coreDynamicEntityDataSourceInfo.entityIdFieldName

    /**
     * List of field definitions describing data format.
     */
    val fields: List<Field>
        get() = coreDynamicEntityDataSourceInfo.fields.convertToPublic()

    /**
     * Spatial extent of all observations.
     */
    var fullExtent: Envelope?
        get() {
            // The converted wrapper is stored in _fullExtent, so later reads skip conversion; if
            // the conversion yields null, nothing useful is cached and the next read converts
            // again.
            return _fullExtent ?: Envelope.Factory.convertToPublic(
                coreDynamicEntityDataSourceInfo.fullExtent
            ).also { _fullExtent = it }
        }
        set(value) {
            // The cache and the core value are updated together, so a following get returns this
            // exact instance; a null value is passed through to the core object as null.
            _fullExtent = value
            coreDynamicEntityDataSourceInfo.fullExtent = value?.coreEnvelope
        }
    private var _fullExtent: Envelope? = null

    /**
     * Spatial reference of the entity geometry.
     */
    var spatialReference: SpatialReference?
        get() {
            // This uses the same lazy caching as fullExtent: the first non-null conversion is kept
            // and returned on later reads.
            return _spatialReference ?: SpatialReference.Factory.convertToPublic(
                coreDynamicEntityDataSourceInfo.spatialReference
            ).also { _spatialReference = it }
        }
        set(value) {
            _spatialReference = value
            coreDynamicEntityDataSourceInfo.spatialReference = value?.coreSpatialReference
        }
    private var _spatialReference: SpatialReference? = null
}
