/*
 * Turns an internal CoreJob into the matching public Job subtype by switching on the core object's
 * objectType, casting it to that concrete core class and handing it to the subtype's own Factory.
 * A null input gives null, and a type with no branch here throws instead of returning.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapJob
import com.sytenix.internal.jni.CoreEstimateTileCacheSizeJob
import com.sytenix.internal.jni.CoreExportTileCacheJob
import com.sytenix.internal.jni.CoreExportVectorTilesJob
import com.sytenix.internal.jni.CoreGenerateGeodatabaseJob
import com.sytenix.internal.jni.CoreGenerateOfflineMapJob
import com.sytenix.internal.jni.CoreGeoprocessingJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreJobType
import com.sytenix.internal.jni.CoreOfflineMapSyncJob
import com.sytenix.internal.jni.CoreSyncGeodatabaseJob
import com.sytenix.internal.wrapping.ArcGISFactory
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesJob
import com.sytenix.tasks.geodatabase.GenerateGeodatabaseJob
import com.sytenix.tasks.geodatabase.SyncGeodatabaseJob
import com.sytenix.tasks.geoprocessing.GeoprocessingJob
import com.sytenix.tasks.offlinemaptask.DownloadPreplannedOfflineMapJob
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob
import com.sytenix.tasks.tilecache.EstimateTileCacheSizeJob
import com.sytenix.tasks.tilecache.ExportTileCacheJob
import exceptions.TypeConversionException

/**
 * Creates a public [Job] object from an internal [CoreJob] object.
 */
internal open class JobFactory : ArcGISFactory<CoreJob, Job<*>>() {
    override fun convertToPublic(coreObject: CoreJob?): Job<*>? {
        // The safe call makes a null coreObject return null without reaching the when.
        return coreObject?.let {
            // Each branch trusts objectType to agree with the runtime class; if they disagree, the
            // cast throws ClassCastException.
            when (it.objectType) {
                CoreJobType.GENERATEGEODATABASEJOB -> {
                    // The !! turns a null from a subtype factory into a NullPointerException, so a
                    // non-null input never yields null from this method.
                    GenerateGeodatabaseJob.Factory.convertToPublic(it as CoreGenerateGeodatabaseJob)!!
                }
                CoreJobType.SYNCGEODATABASEJOB -> {
                    SyncGeodatabaseJob.Factory.convertToPublic(it as CoreSyncGeodatabaseJob)!!
                }
                CoreJobType.GEOPROCESSINGJOB -> {
                    GeoprocessingJob.Factory.convertToPublic(it as CoreGeoprocessingJob)!!
                }
                CoreJobType.ESTIMATETILECACHESIZEJOB -> {
                    EstimateTileCacheSizeJob.Factory.convertToPublic(it as CoreEstimateTileCacheSizeJob)!!
                }
                CoreJobType.EXPORTTILECACHEJOB -> {
                    ExportTileCacheJob.Factory.convertToPublic(it as CoreExportTileCacheJob)!!
                }
                CoreJobType.GENERATEOFFLINEMAPJOB -> {
                    GenerateOfflineMapJob.Factory.convertToPublic(it as CoreGenerateOfflineMapJob)!!
                }
                CoreJobType.OFFLINEMAPSYNCJOB -> {
                    OfflineMapSyncJob.Factory.convertToPublic(it as CoreOfflineMapSyncJob)!!
                }
                CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB -> {
                    DownloadPreplannedOfflineMapJob.Factory.convertToPublic(
                        it as CoreDownloadPreplannedOfflineMapJob
                    )!!
                }
                CoreJobType.EXPORTVECTORTILESJOB -> {
                    ExportVectorTilesJob.Factory.convertToPublic(it as CoreExportVectorTilesJob)!!
                }
                else -> {
                    // CoreJobType.UNKNOWN lands here, as does any other type without a branch
                    // above. The exception carries the type's name in its message.
                    throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
                }
            }
        }
    }
}
