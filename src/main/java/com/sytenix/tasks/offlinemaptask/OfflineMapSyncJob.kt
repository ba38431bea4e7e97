package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreOfflineMapSyncJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.geodatabase.GeodatabaseDeltaInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * An offline map sync job represents an asynchronous synchronization operation.
 *
 * The job will not proceed until [start] is called. After that, the job can be paused and cancelled.
 *
 * The status and progress of the job are available as state flows. [OfflineMapSyncResult] object
 * can be used to get the result when job completes.
 */
public class OfflineMapSyncJob : Job<OfflineMapSyncResult> {

  /**
   * Create an [OfflineMapSyncJob].
   *
   * @param coreOfflineMapSyncJob the Core OfflineMapSyncJob wrapped by this job
   * @param addToCache whether this instance should be added to the wrapping cache
   */
  internal constructor(
    coreOfflineMapSyncJob: CoreOfflineMapSyncJob,
    addToCache: Boolean
  ) {
    this.coreOfflineMapSyncJob = coreOfflineMapSyncJob
    // JobImpl gets a lambda instead of a converted result, so coreOfflineMapSyncJob.result is read
    // and converted each time the lambda runs, not when this job is constructed.
    delegate = JobImpl(coreOfflineMapSyncJob) {
      OfflineMapSyncResult.Factory.convertToPublic(coreOfflineMapSyncJob.result)
    }
    // This wrapper is registered in Factory's cache only when addToCache is true. Otherwise the
    // caller decides whether this instance is tracked for its core job.
    if (addToCache) {
      Factory.cache(coreOfflineMapSyncJob, this)
    }
  }

  private val delegate: JobImpl<OfflineMapSyncResult>

  internal val coreOfflineMapSyncJob: CoreOfflineMapSyncJob

  private lateinit var _parameters: OfflineMapSyncParameters

  /**
   * The parameters that were used for synchronization by this job.
   */
  public val parameters: OfflineMapSyncParameters
    get() {
      // Converted on first read and reused afterwards. The !! makes this getter throw if the core
      // parameters convert to null.
      if (!::_parameters.isInitialized) {
        _parameters = OfflineMapSyncParameters.Factory.convertToPublic(coreOfflineMapSyncJob.parameters)!!
      }
      return _parameters
    }

  private lateinit var _portalItems: StateFlow<List<PortalItem>>

  /**
   * The portal items of the mobile map packages in the map.
   */
  internal val portalItems: StateFlow<List<PortalItem>>
    get() {
      // Built once, so every read returns the same StateFlow over the core portal item list.
      if (!::_portalItems.isInitialized) {
        _portalItems = ObservableListFlow(coreOfflineMapSyncJob.portalItems)
      }
      return _portalItems
    }

  private lateinit var _geodatabaseDeltaInfos: StateFlow<List<GeodatabaseDeltaInfo>>

  /**
   * The list of geodatabase delta infos of this job.
   */
  public val geodatabaseDeltaInfos: StateFlow<List<GeodatabaseDeltaInfo>>
    get() {
      if (!::_geodatabaseDeltaInfos.isInitialized) {
        // Built once, so every read returns the same StateFlow over the core delta info list.
        _geodatabaseDeltaInfos = ObservableListFlow(coreOfflineMapSyncJob.geodatabaseDeltaInfos)
      }
      return _geodatabaseDeltaInfos
    }

  override val serverJobId: String?
    get() = delegate.serverJobId

  override val messages get() = delegate.messages

  override val progress: StateFlow<Int>
    get() = delegate.progress

  override val status get() = delegate.status

  override suspend fun checkStatus() = delegate.checkStatus()

  override fun start(): Boolean {
    return delegate.start()
  }

  override suspend fun result(): Result<OfflineMapSyncResult> {
    return delegate.result()
  }

  override fun toJson(): String {
    return delegate.toJson()
  }

  override fun pause(): Boolean {
    return delegate.pause()
  }

  override suspend fun cancel(): Result<Unit> {
    return delegate.cancel()
  }

  public companion object {

    /**
     * Returns [OfflineMapSyncJob] if it is created from JSON, otherwise returns null.
     *
     * @param json serialized representation of the [OfflineMapSyncJob].
     */
    public fun fromJsonOrNull(json: String): OfflineMapSyncJob? {
      return try {
        // Any Throwable becomes null. That covers JSON that core cannot parse and a job of another
        // type that fails the cast.
        JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as OfflineMapSyncJob
      } catch (e: Throwable) {
        null
      }
    }
  }

  /**
   * The constructor reference lets the factory create wrappers for core jobs it has not seen yet.
   */
  internal object Factory : WrapperCachingFactory<CoreOfflineMapSyncJob, OfflineMapSyncJob>(
    ::OfflineMapSyncJob
  )
}
