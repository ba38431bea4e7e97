package com.sytenix.mapping.layers

import com.sytenix.data.Field
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTableSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A sublayer source configured to point to a layer source.
 *
 */
public class TableSublayerSource internal constructor(
    internal val coreTableSublayerSource: CoreTableSublayerSource
) : SublayerSource(coreTableSublayerSource) {
    /**
     * Creates a TableSublayerSource object to point to a standalone table in a workspace.
     *
     * @param workspaceId The ID of the workspace to use.
     * @param dataSourceName The name of the table.
     */
    public constructor(workspaceId: String, dataSourceName: String) : this(
        CoreTableSublayerSource(workspaceId, dataSourceName)
    )

    /**
     * The name of the table to use.
     */
    public val dataSourceName: String
        get() = coreTableSublayerSource.dataSourceName

    private var _fields: MutableListImpl<Field>? = null

    /**
     * Optional fields the user wants in the final result.
     */
    internal val fields: MutableList<Field>
        get() {
            // Converted once on first read, so later reads return the same list object.
            return _fields ?: run {
                coreTableSublayerSource.fields.convertToPublic<Field>().also { _fields = it }
            }
        }

    /**
     * The name of the version object to use.
     */
    public var geodatabaseVersion: String
        get() = coreTableSublayerSource.geodatabaseVersion
        set(value) {
            // The value is written straight to the core with no cached copy. The getter always
            // reads the core value back.
            coreTableSublayerSource.geodatabaseVersion = value
        }

    /**
     * The ID of the workspace to use.
     */
    public val workspaceId: String
        get() = coreTableSublayerSource.workspaceId

    internal object Factory :
        WrappingFactory<CoreTableSublayerSource, TableSublayerSource>(::TableSublayerSource)
}
