package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingExecutionType

/**
 * Describes how the geoprocessing task will be executed.
 */
public sealed class GeoprocessingExecutionType(
    internal val coreGeoprocessingExecutionType: CoreGeoprocessingExecutionType
) {
    
    /**
     * Submit the job and then check the job status until the job is finished.
     *
     * 비동기 방식으로 작업 제출
     */
    public object AsynchronousSubmit : GeoprocessingExecutionType(CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT)
    
    /**
     * Execute the job and get the output immediately.
     *
     * 동기 방식으로 작업 제출
     */
    public object SynchronousExecute : GeoprocessingExecutionType(CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE)
    
    /**
     * Maps core execution types back to the public singletons. Only this module can reach it.
     */
    internal object Factory {
        /**
         * Returns the public wrapper for the given [coreGeoprocessingExecutionType]
         */
        fun convertToPublic(coreGeoprocessingExecutionType: CoreGeoprocessingExecutionType): GeoprocessingExecutionType {
            // This `when` is exhaustive over the core enum, so a new core value will not compile
            // until it is mapped here.
            return when (coreGeoprocessingExecutionType) {
                // UNKNOWN has no public counterpart, so it throws IllegalArgumentException rather
                // than picking a default.
                CoreGeoprocessingExecutionType.UNKNOWN -> {
                    throw IllegalArgumentException("Could not convert internal GeoprocessingExecutionType value to public type.")
                }
                CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE -> SynchronousExecute
                CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT -> AsynchronousSubmit
            }
        }
    }
}
