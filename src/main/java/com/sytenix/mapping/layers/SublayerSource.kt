package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSublayerSource

/**
 * A sublayer source can be one of the following types of sublayers:
 * * [MapSublayerSource]
 * * [TableQuerySublayerSource]
 * * [TableJoinSublayerSource]
 * * [TableSublayerSource]
 * * [RasterSublayerSource]
 */
public sealed class SublayerSource(
    internal val coreSublayerSource: CoreSublayerSource
) {
    /**
     * The objectType below is converted from the core object on every read, not stored.
     */
    internal object Factory :
        SublayerSourceFactory()

    /**
     * The object type of the sublayer source.
     */
    internal val objectType: SublayerSourceType
        get() = SublayerSourceType.Factory.convertToPublic(coreSublayerSource.objectType)
}
