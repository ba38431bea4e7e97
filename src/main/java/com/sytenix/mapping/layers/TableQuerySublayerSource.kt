package com.sytenix.mapping.layers

import com.sytenix.data.Field
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreTableQuerySublayerSource
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A sublayer source configured to point to a SQL query.
 *
 * Use when you need to load layers using SQL syntax.
 *
 */
public class TableQuerySublayerSource internal constructor(
    internal val coreTableQuerySublayerSource: CoreTableQuerySublayerSource
) : SublayerSource(coreTableQuerySublayerSource) {
    /**
     * Creates a TableQuerySublayerSource object to access a table in a given geodatabase.
     *
     * @param workspaceId The ID of the workspace to use.
     * @param sqlQuery The SQL query to execute against the geodatabase workspace.
     * @param objectIdFieldNames The list of unique ID fields in the query. This should be the
     * primary key field name or field names if the query returns joined tables.
     */
    public constructor(
        workspaceId: String,
        sqlQuery: String,
        objectIdFieldNames: Iterable<String>
    ) : this(
        CoreTableQuerySublayerSource(
            workspaceId,
            sqlQuery,
            createCoreArray(objectIdFieldNames, CoreElementType.STRING)
        )
    )

    private var _fields: MutableListImpl<Field>? = null

    /**
     * Optional fields the user wants in the final result.
     */
    internal val fields: MutableList<Field>
        get() {
            // Converted once on first read, so later reads return the same list object.
            return _fields ?: run {
                coreTableQuerySublayerSource.fields.convertToPublic<Field>().also { _fields = it }
            }
        }

    /**
     * Type of geometry represented by the table.
     */
    public var geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreTableQuerySublayerSource.geometryType)
        set(value) {
            // The geometry type is not cached, so each read converts the core value afresh.
            coreTableQuerySublayerSource.geometryType = value.coreGeometryType
        }

    /**
     * The list of unique IDs fields in the query.
     */
    public val objectIdFieldNames: List<String>
        get() = coreTableQuerySublayerSource.objectIdFieldNames.convertToPublic()

    /**
     * Holds the wrapper last read or set, so repeated reads do not create new SpatialReference
     * objects.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     * The table's SpatialReference.
     */
    public var spatialReference: SpatialReference?
        get() {
            // A null core value is not cached, so the conversion is retried on each read until the
            // core has a value or one is set.
            return _spatialReference ?: run {
                SpatialReference.Factory.convertToPublic(coreTableQuerySublayerSource.spatialReference)?.also {
                    _spatialReference = it
                }
            }
        }
        set(value) {
            // The given instance is kept, so the getter returns it as passed. Null clears both the
            // cache and the core value.
            _spatialReference = value
            coreTableQuerySublayerSource.spatialReference = value?.coreSpatialReference
        }

    /**
     * The SQL query to execute against the geodatabase workspace.
     */
    public val sqlQuery: String
        get() = coreTableQuerySublayerSource.sqlQuery

    /**
     * The ID of the workspace to use.
     */
    public val workspaceId: String
        get() = coreTableQuerySublayerSource.workspaceId

    internal object Factory :
        WrappingFactory<CoreTableQuerySublayerSource, TableQuerySublayerSource>(::TableQuerySublayerSource)
}
