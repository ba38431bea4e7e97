package com.sytenix.data

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeature
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * A representation of a feature from an ArcGIS service.
 *
 * @property loadStatus The current status of the [ArcGISFeature].
 */
public class ArcGISFeature internal constructor(
    internal val coreArcGISFeature: CoreArcGISFeature,
    addToCache: Boolean
): Feature(coreArcGISFeature, false), Loadable {

    /**
     * Load state, loading, cancelling and retrying all come from the core feature through this
     * delegate.
     */
    private val loadableDelegate = LoadableImplWithCore(coreArcGISFeature)

    init {
        if (addToCache) {
            // Registers this wrapper so Factory hands back this same instance for this core
            // object. When addToCache is false, nothing is registered here.
            Factory.cache(coreArcGISFeature, this)
        }
    }

    /**
     * Whether or not the feature can update its geometry.
     */
    public val canUpdateGeometry: Boolean
        get() = coreArcGISFeature.canUpdateGeometry

    /**
     * Whether or not the feature can edit its attachments.
     */
    public val canEditAttachments: Boolean
        get() = coreArcGISFeature.canEditAttachments

    public val featureSubtype: FeatureSubtype?
        get() = FeatureSubtype.Factory.convertToPublic(
            coreArcGISFeature.featureSubtype
        )

    override val loadStatus: StateFlow<com.sytenix.LoadStatus>
        get() = loadableDelegate.loadStatus

    override suspend fun load(): Result<Unit> =
        loadableDelegate.load()

    override fun cancelLoad() {
        loadableDelegate.cancelLoad()
    }

    override suspend fun retryLoad(): Result<Unit> =
        loadableDelegate.retryLoad()

    /**
     * Fetches the attachments associated with this feature.
     * A [CancellationException] is rethrown instead of being returned as a failure.
     */
    public suspend fun fetchAttachments(): Result<List<Attachment>> =
        runCatching {
            // The !! turns a null task wrapper into an exception, which runCatching returns as a
            // failure. The onFailure rethrow keeps coroutine cancellation from being swallowed
            // into the Result.
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeature.fetchAttachments())!!
                .await { coreElement ->
                    coreElement.valueAsArray.convertToPublic<Attachment>()
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Add [data] as a new attachment with the given [name] and MIME type [contentType].
     * A [CancellationException] is rethrown instead of being returned as a failure.
     */
    public suspend fun addAttachment(
        name: String,
        contentType: String,
        data: ByteArray
    ): Result<Attachment> =
        runCatching {
            // The !! on the attachment makes a null core result a failure rather than a null value
            // in the Result.
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeature.addAttachment(name, contentType, data))!!
                .await { coreElement ->
                    Attachment.Factory.convertToPublic(coreElement.valueAsAttachment)!!
                }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Delete an attachment.
     * A [CancellationException] is rethrown instead of being returned as a failure.
     */
    public suspend fun deleteAttachment(attachment: Attachment): Result<Unit> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeature.deleteAttachment(attachment.coreAttachment)
            )!!.await()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Delete multiple attachments.
     * A [CancellationException] is rethrown instead of being returned as a failure.
     */
    public suspend fun deleteAttachments(attachments: Iterable<Attachment>): Result<Unit> =
        runCatching {
            // All attachments are passed to the core in one vector, so they are deleted by a
            // single task.
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeature.deleteAttachments(
                    attachments.createCoreVector(CoreElementType.ATTACHMENT)
                )
            )!!.await()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Update an attachment to the given [name], MIME type [contentType], and [data].
     * A [CancellationException] is rethrown instead of being returned as a failure.
     */
    public suspend fun updateAttachment(
        attachmentInfo: Attachment,
        name: String,
        contentType: String,
        data: ByteArray
    ): Result<Unit> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeature.updateAttachment(
                    attachmentInfo.coreAttachment,
                    name,
                    contentType,
                    data
                )
            )!!.await()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Relate this feature to [feature], using [relationshipInfo] when it is provided.
     * The attributes of both features are invalidated afterwards.
     */
    public fun relateFeature(
        feature: ArcGISFeature,
        relationshipInfo: RelationshipInfo? = null
    ): Result<Unit> =
        runCatching {
            // A null relationshipInfo selects the core call that takes no relationship info.
            if (relationshipInfo == null) {
                coreArcGISFeature.relateFeature(feature.coreArcGISFeature)
            } else {
                coreArcGISFeature.relateFeatureWithRelationshipInfo(
                    feature.coreArcGISFeature,
                    relationshipInfo.coreRelationshipInfo
                )
            }
            // Invalidation runs only after the core call returns. If that call throws, runCatching
            // skips both invalidations and reports the failure.
            invalidateAttributes()
            feature.invalidateAttributes()
        }

    /**
     * Unrelate this feature from [feature].
     * The attributes of both features are invalidated afterwards.
     */
    public fun unrelateFeature(feature: ArcGISFeature): Result<Unit> =
        runCatching {
            // Both features are invalidated only when unrelating succeeds.
            coreArcGISFeature.unrelateFeature(feature.coreArcGISFeature)
            invalidateAttributes()
            feature.invalidateAttributes()
        }

    /**
     * Caching factory that reuses one wrapper per core feature and builds new ones through the
     * constructor.
     */
    public object Factory :
        WrapperCachingFactory<CoreArcGISFeature, ArcGISFeature>(::ArcGISFeature)
}
