/*
 * Pairs each core sublayer source type with one public singleton that keeps its core value, so
 * conversion back to the core side reads that field. Factory.convertToPublic goes the other way,
 * giving the same object for the same core value each time, so results can be compared by
 * identity.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSublayerSourceType

/**
 * The type of a sublayer source.
 */
public sealed class SublayerSourceType(
    internal val coreSublayerSourceType: CoreSublayerSourceType
) {
    public object MapSublayerSource : SublayerSourceType(CoreSublayerSourceType.MAPSUBLAYERSOURCE)

    public object TableQuerySublayerSource :
        SublayerSourceType(CoreSublayerSourceType.TABLEQUERYSUBLAYERSOURCE)

    public object TableJoinSublayerSource :
        SublayerSourceType(CoreSublayerSourceType.TABLEJOINSUBLAYERSOURCE)

    public object TableSublayerSource : SublayerSourceType(CoreSublayerSourceType.TABLESUBLAYERSOURCE)

    public object RasterSublayerSource : SublayerSourceType(CoreSublayerSourceType.RASTERSUBLAYERSOURCE)

    /**
     * Core UNKNOWN maps to this object, so convertToPublic never returns null.
     */
    public object Unknown : SublayerSourceType(CoreSublayerSourceType.UNKNOWN)

    internal object Factory {
        fun convertToPublic(coreSublayerSourceType: CoreSublayerSourceType): SublayerSourceType {
            // This when has no else branch, so every core value needs its own case here for the
            // code to compile.
            return when (coreSublayerSourceType) {
                CoreSublayerSourceType.MAPSUBLAYERSOURCE -> MapSublayerSource
                CoreSublayerSourceType.TABLEQUERYSUBLAYERSOURCE -> TableQuerySublayerSource
                CoreSublayerSourceType.TABLEJOINSUBLAYERSOURCE -> TableJoinSublayerSource
                CoreSublayerSourceType.TABLESUBLAYERSOURCE -> TableSublayerSource
                CoreSublayerSourceType.RASTERSUBLAYERSOURCE -> RasterSublayerSource
                CoreSublayerSourceType.UNKNOWN -> Unknown
            }
        }
    }
}
