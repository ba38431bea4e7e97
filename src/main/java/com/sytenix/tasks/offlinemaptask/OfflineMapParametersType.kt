package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapParametersType

/**
 * OfflineMapParametersType type enum.
 */
public sealed class OfflineMapParametersType(
    internal val coreOfflineMapParametersType: CoreOfflineMapParametersType
) {

    /**
     * Generate Geodatabase type.
     */
    public object GenerateGeodatabase :
        OfflineMapParametersType(CoreOfflineMapParametersType.GENERATEGEODATABASE)

    /**
     * Export Vector Tiles type.
     */
    public object ExportVectorTiles :
        OfflineMapParametersType(CoreOfflineMapParametersType.EXPORTVECTORTILES)

    /**
     * Export Tile Cache type.
     */
    public object ExportTileCache :
        OfflineMapParametersType(CoreOfflineMapParametersType.EXPORTTILECACHE)

    /**
     * The `Unknown` type, a type not recognized by the API.
     */
    public object Unknown :
        OfflineMapParametersType(CoreOfflineMapParametersType.UNKNOWN)

    /**
     * Maps each core constant to one singleton object, so results can be compared by identity.
     */
    public object Factory {
        /**
         * Returns the OfflineMapParametersType for the given core type.
         */
        public fun convertToPublic(coreOfflineMapParametersType: CoreOfflineMapParametersType): OfflineMapParametersType {
            // This when has no else branch, so it must cover every core constant. A new core
            // constant stops compilation until it is mapped here.
            return when (coreOfflineMapParametersType) {
                CoreOfflineMapParametersType.GENERATEGEODATABASE -> GenerateGeodatabase
                CoreOfflineMapParametersType.EXPORTVECTORTILES -> ExportVectorTiles
                CoreOfflineMapParametersType.EXPORTTILECACHE -> ExportTileCache
                // Unrecognized types arrive as the core UNKNOWN constant and map to Unknown.
                CoreOfflineMapParametersType.UNKNOWN -> Unknown
            }
        }
    }
}
