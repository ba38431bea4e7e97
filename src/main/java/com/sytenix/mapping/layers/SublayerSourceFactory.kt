package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapSublayerSource
import com.sytenix.internal.jni.CoreRasterSublayerSource
import com.sytenix.internal.jni.CoreSublayerSource
import com.sytenix.internal.jni.CoreSublayerSourceType
import com.sytenix.internal.jni.CoreTableJoinSublayerSource
import com.sytenix.internal.jni.CoreTableQuerySublayerSource
import com.sytenix.internal.jni.CoreTableSublayerSource
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [SublayerSource] objects from [CoreSublayerSource] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class SublayerSourceFactory : ArcGISFactory<CoreSublayerSource, SublayerSource>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreSublayerSource?): SublayerSource? {
        var sublayerSource: SublayerSource? = null
        coreObject?.let {
            sublayerSource = when (it.objectType) {
                CoreSublayerSourceType.MAPSUBLAYERSOURCE -> MapSublayerSource.Factory.convertToPublic(it as CoreMapSublayerSource)!!
                CoreSublayerSourceType.RASTERSUBLAYERSOURCE -> RasterSublayerSource.Factory.convertToPublic(it as CoreRasterSublayerSource)!!
                CoreSublayerSourceType.TABLEJOINSUBLAYERSOURCE -> TableJoinSublayerSource.Factory.convertToPublic(it as CoreTableJoinSublayerSource)!!
                CoreSublayerSourceType.TABLEQUERYSUBLAYERSOURCE -> TableQuerySublayerSource.Factory.convertToPublic(it as CoreTableQuerySublayerSource)!!
                CoreSublayerSourceType.TABLESUBLAYERSOURCE -> TableSublayerSource.Factory.convertToPublic(it as CoreTableSublayerSource)!!
                else -> null
            }
        }
        return sublayerSource
    }
}
