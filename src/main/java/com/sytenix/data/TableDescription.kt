package com.sytenix.data

import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTableDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Holds information that describes the properties of a Table.
 */
public class TableDescription(

    internal val coreTableDescription: CoreTableDescription

) {

    /**
     * Creates a [TableDescription] with a [name].
     */
    public constructor(
        name: String
    ) : this(CoreTableDescription(name))

    /**
     * Create a [TableDescription] with a `name`, `spatialReference` and `geometryType`.
     */
    public constructor(
        name: String, spatialReference: SpatialReference, geometryType: GeometryType
    ) : this(
        CoreTableDescription(
            name, spatialReference.coreSpatialReference, geometryType.coreGeometryType
        )
    ) {
        // Caches the caller's instance so the getter returns this same object instead of
        // converting the core one.
        this._spatialReference = spatialReference
    }

    /**
     * @suppress
     */
    internal object Factory :
        WrappingFactory<CoreTableDescription, TableDescription>(::TableDescription)

    /**
     * True if the table has attachments; otherwise, it is false.
     */
    public var hasAttachments: Boolean
        get() = coreTableDescription.hasAttachments
        set(value) {
            coreTableDescription.hasAttachments = value
        }

    /**
     * Built only on the first read of fieldDescriptions, then reused, so every read returns the
     * same list instance.
     */
    private lateinit var _fieldDescriptions: MutableListImpl<FieldDescription>

    /**
     * Table field descriptions, created from the core table description on first access.
     */
    public val fieldDescriptions: List<FieldDescription>
        get() {
            if (!::_fieldDescriptions.isInitialized) {
                _fieldDescriptions = coreTableDescription.fieldDescriptions.convertToPublic<FieldDescription>()
            }
            return _fieldDescriptions
        }

    /**
     * True if the table has Ms; otherwise, it is false.
     */
    public var hasM: Boolean
        get() = coreTableDescription.hasM
        set(value) {
            coreTableDescription.hasM = value
        }

    /**
     * True if the table has Zs; otherwise, it is false.
     */
    public var hasZ: Boolean
        get() = coreTableDescription.hasZ
        set(value) {
            coreTableDescription.hasZ = value
        }

    /**
     * This is the Table name.
     */
    public var tableName: String
        get() = coreTableDescription.tableName
        set(value) {
            coreTableDescription.tableName = value
        }

    /**
     * The geometry type of the table.
     */
    public var geometryType: GeometryType
        get() {
            // Not cached: each read converts the core geometry type again.
            return GeometryType.Factory.convertToPublic(coreTableDescription.geometryType)
        }
        set(value) {
            coreTableDescription.geometryType = value.coreGeometryType
        }

    private var _spatialReference: SpatialReference? = null

    /**
     * The spatial reference of the table.
     */
    public var spatialReference: SpatialReference?
        get() {
            // The core value is converted only while the cache is null. A cached instance stays in
            // use until the setter replaces it.
            if (_spatialReference == null)
                _spatialReference = SpatialReference.Factory.convertToPublic(coreTableDescription.spatialReference)
            return _spatialReference
        }
        set(value) {
            // Cache and core are updated together. Setting null clears the cache, so the next read
            // converts the core value again.
            _spatialReference = value
            coreTableDescription.spatialReference = value?.coreSpatialReference
        }
}
