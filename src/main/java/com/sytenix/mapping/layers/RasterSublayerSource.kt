package com.sytenix.mapping.layers

import com.sytenix.data.Field
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRasterSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The sublayer source for a raster layer from a map service, which is a layer associated with a specific
 * workspace and raster dataset in the workspace.
 */
public class RasterSublayerSource(internal val coreRasterSublayerSource: CoreRasterSublayerSource) :
    SublayerSource(coreRasterSublayerSource) {

    /**
     * The raster dataset from the workspace specified in [workspaceId] associated with the sublayer.
     */
    public val dataSourceName: String
        get() = coreRasterSublayerSource.dataSourceName

    /**
     * The raster fields to associate with the raster sublayer source.
     */
    private lateinit var _fields: MutableListImpl<Field>
    /**
     * The public constructor takes only workspace and dataset names, so fields are always read
     * from the core object.
     */
    internal val fields: List<Field>
        get() {
            // Fields are converted from the core list only on the first read. Every later read
            // returns that same list object without asking the core again.
            return if (::_fields.isInitialized) {
                _fields
            } else {
                _fields = coreRasterSublayerSource.fields.convertToPublic()
                _fields
            }
        }

    /**
     * The name of a workspace containing the raster dataset to associate with the raster sublayer.
     */
    public val workspaceId: String get() = coreRasterSublayerSource.workspaceId

    /**
     * Creates a new sublayer source for specifying a raster layer from a map service.
     *
     * @param workspaceId the name of a workspace containing the raster dataset to associate with the sublayer
     * @param dataSourceName the raster dataset from the workspace specified in [workspaceId] associated with the sublayer
     */
    public constructor(workspaceId: String, dataSourceName: String) : this(
        CoreRasterSublayerSource(workspaceId, dataSourceName)
    )

    @Suppress("OVERRIDE_BY_INLINE")
    public object Factory : WrappingFactory<CoreRasterSublayerSource, RasterSublayerSource>(
        ::RasterSublayerSource
    )
}
