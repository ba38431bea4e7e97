/*
 * Maps each core data source type value to one of two singleton objects. Callers can compare types
 * by identity, and each object keeps its core value for passing back to native code.
 */
package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityDataSourceType

sealed class DynamicEntityDataSourceType(internal val coreDynamicEntityDataSourceType: CoreDynamicEntityDataSourceType ) {
    /**
     * A data source that connects to an ArcGIS stream service.
     */
    object ArcGISStreamService: DynamicEntityDataSourceType(
        CoreDynamicEntityDataSourceType.ARCGISSTREAMSERVICE
    )

    // A dynamic entity data source.
    object DynamicEntityDataSource:
        DynamicEntityDataSourceType(CoreDynamicEntityDataSourceType.DYNAMICENTITYDATASOURCE)

    internal object Factory {
        /**
         * The when expression is used as a return value, so it has to cover every core value to
         * compile. Each core value always maps to the same singleton object.
         */
        fun convertToPublic(
            coreDynamicEntityDataSourceType: CoreDynamicEntityDataSourceType
        ) : DynamicEntityDataSourceType {
            return when(coreDynamicEntityDataSourceType) {
                CoreDynamicEntityDataSourceType.ARCGISSTREAMSERVICE -> ArcGISStreamService
                CoreDynamicEntityDataSourceType.DYNAMICENTITYDATASOURCE -> DynamicEntityDataSource
            }
        }
    }
}
