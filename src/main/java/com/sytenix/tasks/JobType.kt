package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobType

/**
 * The JobType identifies the type of the Job.
 */
internal sealed class JobType(
    internal val coreJobType: CoreJobType
) {

    /**
     * Specify GenerateGeodatabaseJob for a job type.
     */
    object GenerateGeodatabaseJob : JobType(
        coreJobType = CoreJobType.GENERATEGEODATABASEJOB
    )

    /**
     * Specify SyncGeodatabaseJob for a job type.
     */
    object SyncGeodatabaseJob : JobType(
        coreJobType = CoreJobType.SYNCGEODATABASEJOB
    )

    /**
     * Specify ExportTileCacheJob for a job type.
     */
    object ExportTileCacheJob : JobType(
        coreJobType = CoreJobType.EXPORTTILECACHEJOB
    )

    /**
     * Specify EstimateTileCacheSizeJob for a job type.
     */
    object EstimateTileCacheSizeJob : JobType(
        coreJobType = CoreJobType.ESTIMATETILECACHESIZEJOB
    )

    /**
     * Specify GeoprocessingJob for a job type.
     */
    object GeoprocessingJob : JobType(coreJobType = CoreJobType.GEOPROCESSINGJOB)

    /**
     * Specify GenerateOfflineMapJob for a job type.
     */
    object GenerateOfflineMapJob : JobType(coreJobType = CoreJobType.GENERATEOFFLINEMAPJOB)

    /**
     * Specify ExportVectorTilesJob for a job type.
     */
    object ExportVectorTilesJob : JobType(coreJobType = CoreJobType.EXPORTVECTORTILESJOB)

    /**
     * Specify OfflineMapSyncJob for a job type.
     */
    object OfflineMapSyncJob : JobType(coreJobType = CoreJobType.OFFLINEMAPSYNCJOB)

    /**
     * Specify DownloadPreplannedOfflineMapJob for a job type.
     */
    object DownloadPreplannedOfflineMapJob : JobType(
        coreJobType = CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB
    )

    /**
     * Specify the job type is not known.
     */
    object Unknown : JobType(coreJobType = CoreJobType.UNKNOWN)


    /**
     * This mapping and JobFactory must stay in step. A new CoreJobType needs a branch here, which
     * the compiler enforces, and a branch in JobFactory, which is otherwise reported only at
     * runtime as TypeConversionException.
     */
    internal object Factory {

        /**
         * Converts an internal JobType object to a public one.
         */
        fun convertToPublic(coreJobType: CoreJobType): JobType {
            // The when is exhaustive with no else, so every current core value, including UNKNOWN,
            // converts without throwing.
            return when (coreJobType) {
                CoreJobType.GENERATEGEODATABASEJOB -> GenerateGeodatabaseJob
                CoreJobType.SYNCGEODATABASEJOB -> SyncGeodatabaseJob
                CoreJobType.EXPORTTILECACHEJOB -> ExportTileCacheJob
                CoreJobType.ESTIMATETILECACHESIZEJOB -> EstimateTileCacheSizeJob
                CoreJobType.GEOPROCESSINGJOB -> GeoprocessingJob
                CoreJobType.GENERATEOFFLINEMAPJOB -> GenerateOfflineMapJob
                CoreJobType.EXPORTVECTORTILESJOB -> ExportVectorTilesJob
                CoreJobType.OFFLINEMAPSYNCJOB -> OfflineMapSyncJob
                CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB -> DownloadPreplannedOfflineMapJob
                // Unlike JobFactory, which throws for UNKNOWN, this maps it to Unknown, so a job
                // type can be read for an unrecognised core job.
                CoreJobType.UNKNOWN -> Unknown
            }
        }
    }
}
