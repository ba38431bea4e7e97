package com.sytenix.mapping

import com.sytenix.ArcGISEnvironment
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.http.internal.portal.PortalItemAddCommentRequest
import com.sytenix.http.internal.portal.PortalItemAddRatingRequest
import com.sytenix.http.internal.portal.PortalItemCommentsRequest
import com.sytenix.http.internal.portal.PortalItemGroupsRequest
import com.sytenix.http.internal.portal.PortalItemInfoRequest
import com.sytenix.http.internal.portal.PortalUserItemRequest
import com.sytenix.http.internal.portal.PortalUserItemShareRequest
import com.sytenix.http.internal.portal.PortalUserItemUnshareRequest
import com.sytenix.http.internal.portal.PortalUserUpdateItemRequest
import com.sytenix.http.internal.portal.RelatedPortalItemsRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.io.decodeFromStringWithLockingStringSerializer
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.internal.kotlinextensions.runCatchingCancellable
import com.sytenix.internal.runIfEditingAllowed
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalAccess
import com.sytenix.portal.PortalGroup
import com.sytenix.portal.PortalItemComment
import com.sytenix.portal.PortalItemComments
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemGroups
import com.sytenix.portal.PortalItemRelationship
import com.sytenix.portal.PortalItemRelationshipDirection
import com.sytenix.portal.PortalItemType
import com.sytenix.portal.PortalUser
import com.sytenix.portal.internal.PortalItemAddCommentResult
import com.sytenix.portal.internal.PortalItemAddUpdateError
import com.sytenix.portal.internal.PortalItemAddUpdateResult
import com.sytenix.portal.internal.PortalItemShareResult
import com.sytenix.portal.internal.PortalItemUnshareResult
import com.sytenix.portal.internal.PortalSuccessResponse
import com.sytenix.portal.internal.PortalUserItemSharingResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * PortalItem is abstraction of items that can be stored and shared on a portal. Portal items can represent
 * anything on the back end such as a service, an image, a map, a scene, a story, an Experience Builder app,
 * etc.
 */
@Serializable(with = PortalItemSerializer::class)
public class PortalItem internal constructor(
    internal val corePortalItem: CorePortalItem, addToCache: Boolean
) : Item(corePortalItem), JsonSerializable, Loadable {

    /**
     * The [PortalItem] delegate to reduce the number of files required to write the [JsonSerializable] interface.
     */
    private val jsonSerializableDelegate = JsonSerializableImpl(corePortalItem)

    /**
     * The [PortalItem] delegate to reduce the number of files required to write the Loadable interface.
     */
    private val loadableDelegate = LoadableImplWithCore(corePortalItem)

    // decodes the JSON responses of the portal requests made by this item
    internal val json = Json { ignoreUnknownKeys = true }

    /**
     * Public constructors pass true so the new wrapper is registered for its core object. The
     * Factory lambda passes false, so the init block does not register the wrappers that the
     * Factory builds.
     */
    init {
        if (addToCache) Factory.cache(corePortalItem, this)
    }

    /**
     * Create a new empty PortalItem of the given type on the given portal.
     */
    public constructor(portal: Portal, type: PortalItemType) : this(
        CorePortalItem(portal.corePortal, type.corePortalItemType), true
    ) {
        // keep the portal this item was created with
        internalPortal = portal
    }

    /**
     * Create a new PortalItem object whose data is backed by the element with the specified itemId on the specified
     * portal.
     */
    public constructor(portal: Portal, itemId: String) : this(CorePortalItem(portal.corePortal, itemId), true) {
        // keep the portal this item was created with
        internalPortal = portal
    }

    /**
     * Creates a PortalItem from its JSON representation.
     */
    private constructor(json: String, portal: Portal) : this(
        CorePortalItem(json, portal.corePortal), true
    ) {
        // keep the portal this item was created with
        internalPortal = portal
    }

    /**
     * Create a PortalItem whose data is backed by an online or local resource.
     */
    public constructor(url: String) : this(CorePortalItem(url), true) {
        // keep the url this item was created with
        internalUrl = url
    }

    /**
     * Returns the average user rating for this PortalItem.
     */
    public var averageRating: Float
        get() = corePortalItem.averageRating
        /**
         * The setter is private. It is set only from item info re-fetched after a successful
         * rating.
         */
        private set(value) {
            corePortalItem.averageRating = value
        }

    /**
     * Returns the number of comments on this PortalItem.
     */
    public var commentCount: Int
        get() = corePortalItem.commentCount
        /**
         * The setter is private. It is set only from item info re-fetched after a successful
         * comment.
         */
        private set(value) {
            corePortalItem.commentCount = value
        }

    /**
     * Returns whether comments are enabled on this portal item.
     */
    public val commentsEnabled: Boolean
        get() = corePortalItem.commentsEnabled

    /**
     * Returns the culture of the item, such as en-us, fr, zh-cn, etc.
     */
    public val culture: String
        get() = corePortalItem.culture

    /**
     * Returns the access value for this PortalItem.
     */
    public var access: PortalAccess
        get() = PortalAccess.Factory.convertToPublic(corePortalItem.access)
        /**
         * The setter is private. It is set only from the sharing details returned by the portal.
         */
        private set(value) {
            corePortalItem.access = value.corePortalAccess
        }

    /**
     * Sets/gets the folder id this PortalItem resides in.
     */
    public var folderId: String?
        get() = corePortalItem.folderId
        set(value) { corePortalItem.folderId = value }

    /**
     * Load status of this object
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus

    /**
     * Returns the user name of the owner of the PortalItem.
     */
    public var owner: String
        get() = corePortalItem.owner
        set(value) { corePortalItem.owner = value }

    // internal version of portal to ensure that it is only converted to public whenever
    // the public portal variable is accessed
    private var internalPortal: Portal? = null

    /**
     * Returns the [Portal] where this item exists.
     */
    public val portal: Portal
        get() = internalPortal ?: Portal.Factory.convertToPublic(corePortalItem.portal)!!.also {
            // The portal is looked up once and cached. The !! throws if the core object converts
            // to no portal.
            internalPortal = it
        }

    /**
     * Returns the service url associated with the item.
     */
    // used internally to ensure that the getter is only called whenever service url is accessed
    private var internalServiceUrl: String? = null
    /**
     * Once read, the value is cached. Later changes to the core's service URL are not seen.
     */
    public val serviceUrl: String
        get() = internalServiceUrl ?: corePortalItem.serviceURL.also {
            // set internal serviceUrl
            internalServiceUrl = it
        }

    /**
     * Returns the item's size, in bytes.
     */
    public val size: Long
        get() = corePortalItem.size

    /**
     * Returns the item type.
     */
    public var type: PortalItemType
        get() = PortalItemType.Factory.convertToPublic(corePortalItem.type)
        set(value) { corePortalItem.type = value.corePortalItemType }

    /**
     * Returns the item type name.
     */
    public val typeName: String
        get() = corePortalItem.typeName

    /**
     * Returns the unknown properties read from the item's JSON.
     */
    // used internally to ensure that the unknownJson getter is only called whenever unknownJson is accessed
    private var internalUnknownJson: MutableDictionaryImpl<String, Any?>? = null
    /**
     * The converted dictionary is cached, so every read returns the same instance.
     */
    public val unknownJson: Map<String, Any?>
        get() = internalUnknownJson ?: corePortalItem.unknownJSON.convertToPublic<String, Any?>().also {
            internalUnknownJson = it
        }

    /**
     * Returns the unsupported properties read from the item's JSON.
     */
    // used internally to ensure that the unsupportedJson getter is only called whenever unsupportedJson is accessed
    private var internalUnsupportedJson: MutableDictionaryImpl<String, Any?>? = null
    /**
     * The converted dictionary is cached, so every read returns the same instance.
     */
    public val unsupportedJson: Map<String, Any?>
        get() = internalUnsupportedJson ?: corePortalItem.unsupportedJSON.convertToPublic<String, Any?>().also {
            internalUnsupportedJson = it
        }

    /**
     * Returns the url of the PortalItem.
     */
    // used internally to ensure that the getter is only called whenever url is accessed
    private var internalUrl: String? = null
    /**
     * An item built from a URL returns that string without asking the core object. Otherwise the
     * first core value is cached.
     */
    public val url: String
        get() = internalUrl ?: corePortalItem.url.also { internalUrl = it }

    /**
     * Returns the number of times this PortalItem has been viewed by users.
     */
    public val viewCount: Int
        get() = corePortalItem.viewCount

    /**
     * Gets the file name of the thumbnail image.
     */
    internal val thumbnailFileName: String
        get() = corePortalItem.thumbnail.uri.substringAfterLast("/")

    /**
     * Returns the rating count for this PortalItem.
     */
    public var ratingCount: Int
        get() = corePortalItem.ratingCount
        /**
         * The setter is private. It is set only from item info re-fetched after a successful
         * rating.
         */
        private set(value) {
            corePortalItem.ratingCount = value
        }

    /**
     * Adds the specified comment to the PortalItem.
     *
     * @param comment the comment to be added to the PortalItem
     */
    public suspend fun addComment(comment: String): Result<Unit> = runCatchingCancellable {
        // Loading first makes the portal URL and itemId available for the request.
        load().getOrThrow()
        // An exception thrown inside map is not wrapped by map. It escapes to
        // runCatchingCancellable, which still yields a failed Result.
        PortalItemAddCommentRequest(portal.url, itemId, comment).response().map { responseString ->
            val commentResult = json.decodeFromString<PortalItemAddCommentResult>(responseString)
            if (!commentResult.success) {
                val exception = Portal.createServiceException("Failed to add comment for the portal item with name '$name': $comment")
                throw exception
            }
            // update the comment count if add comment operation was successful
            val portalItemInfo = fetchPortalItemInfo().getOrThrow()
            commentCount = portalItemInfo.commentCount
        }.getOrThrow()
    }

    /**
     * Adds a rating [rating] to this PortalItem.
     *
     * @param rating the rating, clamped to the range 1 to 5
     */
    public suspend fun addRating(rating: Float): Result<Unit> = runCatchingCancellable {
        // make sure the item is loaded
        load().getOrThrow()

        // Clamps to 1..5 before sending. For example, 0.5 becomes 1, 7 becomes 5 and 3.5 is
        // unchanged. NaN fails both comparisons and is sent as NaN.
        val validatedRating = when {
            rating < 1f -> 1f
            rating > 5f -> 5f
            else -> rating
        }
        PortalItemAddRatingRequest(portal.url, itemId, validatedRating).response()
            .mapCatching { responseString ->
                val ratingResult = json.decodeFromString<PortalSuccessResponse>(responseString)
                // A decoded response whose success flag is false becomes a service error. The
                // message quotes the caller's rating as passed, before clamping.
                if (!ratingResult.success) {
                    val exception =
                        Portal.createServiceException(
                            message = "Failed to add the rating $rating for the portal item with name '$name'"
                        )
                    throw exception
                } else {
                    // update the average rating and rating count, if submitting the rating is successful
                    val portalItem = fetchPortalItemInfo().getOrThrow()
                    averageRating = portalItem.averageRating
                    ratingCount = portalItem.ratingCount
                }
            }.getOrThrow()
    }

    /**
     * Cancels an in-progress load operation.
     */
    public override fun cancelLoad() {
        loadableDelegate.cancelLoad()
    }

    /**
     * Fetches related portal items from the Portal with the specified relationship and direction.
     *
     * @param relationship the relationship to fetch related items
     * @param direction the direction for fetching the portal items
     */
    public suspend fun fetchRelatedItems(
        relationship: PortalItemRelationship,
        direction: PortalItemRelationshipDirection
    ): Result<List<PortalItem>> = fetchRelatedItems(setOf(relationship), direction)

    /**
     * Fetches related portal items from the Portal with the specified relationships and direction.
     *
     * @param relationships the relationships to fetch related items
     * @param direction the direction for fetching the portal items
     */
    public suspend fun fetchRelatedItems(
        relationships: Iterable<PortalItemRelationship>,
        direction: PortalItemRelationshipDirection
    ): Result<List<PortalItem>> = runCatchingCancellable {

        RelatedPortalItemsRequest(portal.url, itemId, relationships, direction).response()
            .mapCatching { responseString ->
                val relatedItemsData = json.decodeFromStringWithLockingStringSerializer(
                    RelatedItemsData.serializer(), responseString, PortalItemStringSerializer
                ) {
                    // set the Portal resource
                    resource = this@PortalItem.portal
                }
                // This is an empty list when no items match the relationships.
                relatedItemsData.relatedItems
            }.getOrThrow()
    }

    /**
     * Fetches the comments of the portal item.
     *
     * @see [PortalItemComments]
     */
    public suspend fun fetchComments(): Result<List<PortalItemComment>> = runCatchingCancellable {
        PortalItemCommentsRequest(portal.url, itemId).response()
            .mapCatching { responseString ->
                json.decodeFromString<PortalItemComments>(responseString)
                    .comments
            }.getOrThrow()
    }

    /**
     * Fetches the groups to which the portal item belongs.
     */
    public suspend fun fetchGroups(): Result<PortalItemGroups> = runCatchingCancellable {
        // Each decoded PortalItemGroups is given this item's portal after decoding.
        PortalItemGroupsRequest(portal.url, itemId).response()
            .mapCatching { responseString ->
                json.decodeFromString<PortalItemGroups>(responseString).apply {
                    // the decoded groups take the portal of this item
                    portal = this@PortalItem.portal
                }
            }.getOrThrow()
    }

    /**
     * Loads the resources required by the portal item. If unsuccessful, the load error can
     * be obtained from the [loadStatus] property.
     */
    public override suspend fun load(): Result<Unit> = loadableDelegate.load()

    /**
     * Retries the load operation.
     */
    public override suspend fun retryLoad(): Result<Unit> = loadableDelegate.retryLoad()

    /**
     * Shares this PortalItem with everyone and/or the organization it belongs to.
     *
     * @param everyone if true, shares with everyone
     * @param organization if true, shares with the organization the item belongs to
     */
    public suspend fun shareWith(everyone: Boolean, organization: Boolean = false): Result<Unit> =
        runCatchingCancellable {
            load().getOrThrow()
            // The request runs only when the current license allows editing. Its failure is
            // rethrown by the outer getOrThrow.
            ArcGISEnvironment.license.runIfEditingAllowed {
                // The group list is empty, so only the everyone and organization flags are sent.
                // unshare relies on false, false to remove both.
                val portalUserItemShareRequest =
                    PortalUserItemShareRequest(
                        portal.url,
                        this,
                        everyone,
                        organization,
                        emptyList()
                    )

                // The response body is not inspected. Only a failed request makes this call fail.
                portalUserItemShareRequest.response().getOrThrow()
            }.getOrThrow()
        }

    /**
     * Shares this PortalItem to the input [PortalGroup]s.
     *
     * @param groups the PortalGroups with which this item should be shared
     * @return the groups the item could not be shared with
     */
    public suspend fun shareWithGroups(
        groups: Iterable<PortalGroup>
    ): Result<List<PortalGroup>> = runCatchingCancellable {
        // An empty input succeeds at once, with no load, no license check and no request. The
        // return is non-local, so it leaves shareWithGroups directly.
        if (groups.toList().isEmpty())
            return Result.success(emptyList())

        load().getOrThrow()

        // The request runs only when the current license allows editing.
        ArcGISEnvironment.license.runIfEditingAllowed {
            val portalUserItemShareRequest =
                PortalUserItemShareRequest(
                    portal.url,
                    this,
                    groupIds = groups.map { group -> group.id }
                )

            // These are the group ids the server reports it could not share with. A response that
            // fails to decode fails the whole call.
            val notSharedWithGroupIds =
                portalUserItemShareRequest.response().mapCatching { responseString ->
                    val sharingResult =
                        json.decodeFromString<PortalItemShareResult>(responseString)

                    sharingResult.notSharedWith
                }.getOrThrow()

            // Returns the caller's groups whose id the server rejected, kept in input order. For
            // example, input A, B, C with B rejected gives [B].
            groups.filter { group -> group.id in notSharedWithGroupIds }
        }.getOrThrow()
    }

    /**
     * Returns the json textual representation of the [PortalItem].
     */
    public override fun toJson() : String {
        return jsonSerializableDelegate.toJson()
    }

    /**
     * Removes sharing from the [PortalItem]: unshares it from everyone and the organization and
     * from every group the [PortalItem] is shared with.
     */
    public suspend fun unshare(): Result<Unit> = runCatchingCancellable {
        // Order matters here. The item is loaded, then the everyone and organization sharing is
        // cleared, and only then is the current sharing read back. That way the access value
        // stored below reflects the cleared state.
        load().getOrThrow()

        // unshare item from everyone and from organization
        shareWith(everyone = false, organization = false).getOrThrow()

        // request the item for its current sharing information
        PortalUserItemRequest(portal.url, this).response().mapCatching {
            // If the response has no sharing block, the lambda returns early, and neither access
            // nor any group is changed.
            val unshareGroups = json.decodeFromString<PortalUserItemSharingResult>(it)
                .sharing
                ?.also { sharingDetails ->
                    // update sharing level from sharing details
                    access = sharingDetails.access
                }?.groups ?: return@mapCatching
            // No groups are shared, so there is no unshare request to send.
            if (unshareGroups.isEmpty()) return@mapCatching
            // unshare the item from all shared groups
            PortalUserItemUnshareRequest(this@PortalItem.portal.url, this, unshareGroups).response()
                .mapCatching { unshareResult ->
                    json.decodeFromString<PortalItemUnshareResult>(unshareResult)
                }.getOrThrow()
        }.getOrThrow()
    }

    /**
     * Removes sharing for the specified groups. Removes this item only from the supplied groups,
     * but does not remove this item's other groups.
     *
     * @param groups The groups to unshare the item with.
     * @return the groups the item could not be unshared from
     */
    public suspend fun unshareGroups(
        groups: Iterable<PortalGroup>
    ): Result<List<PortalGroup>> = runCatchingCancellable {
        // An empty input succeeds at once, with no load, no license check and no request.
        if (groups.toList().isEmpty())
            return Result.success(emptyList())

        load().getOrThrow()

        // The request runs only when the current license allows editing.
        ArcGISEnvironment.license.runIfEditingAllowed {
            val portalUserItemUnshareRequest =
                PortalUserItemUnshareRequest(portal.url, this, groups.map { it.id })

            val notUnsharedGroupsId =
                portalUserItemUnshareRequest.response().mapCatching { responseString ->
                    val unshareResult =
                        json.decodeFromString<PortalItemUnshareResult>(responseString)

                    unshareResult.notUnsharedFrom
                }.getOrThrow()

            // Returns the caller's groups whose id the server could not unshare from, kept in
            // input order.
            groups.filter { group -> group.id in notUnsharedGroupsId }
        }.getOrThrow()
    }

    /**
     * Fetches the item info details of the portal item.
     */
    internal suspend fun fetchPortalItemInfo(): Result<CorePortalItem> = runCatchingCancellable {
        // Builds a separate CorePortalItem from the response. Callers copy only selected counts
        // from it, and this item's core object is not replaced.
        PortalItemInfoRequest(portal.url, itemId).response()
            .mapCatching { responseString ->
                CorePortalItem(responseString, portal.corePortal)
            }.getOrThrow()
    }

    // updates the private access property from the item's sharing details
    internal suspend fun updateAccessProperty() {
        PortalUserItemRequest(portal.url, this).response().mapCatching { responseString ->
            val sharingDetails = json.decodeFromString<PortalUserItemSharingResult>(responseString)
            // If the response has no sharing block, access becomes an unknown case holding
            // "Unknown".
            access = sharingDetails.sharing?.access ?: PortalAccess.unknownCase("Unknown")

        }.getOrThrow()
    }

    /**
     * Updates the contents of an item by replacing or removing URL and multipart type resources.
     *
     * @param contentParameters The [PortalItemContentParameters] to update the item with
     */
    public suspend fun updateContent(contentParameters: PortalItemContentParameters): Result<Unit> =
        runCatchingCancellable {
            load().getOrThrow()

            ArcGISEnvironment.license.runIfEditingAllowed {
                // The request is built from the current owner property, which callers can set.
                updateContentResult(contentParameters).getOrThrow()
            }.getOrThrow()
        }

    /**
     * Updates the item's properties
     */
    override suspend fun updateItemProperties(): Result<Unit> = runCatchingCancellable {
        load().getOrThrow()

        // The request runs only when the current license allows editing.
        ArcGISEnvironment.license.runIfEditingAllowed {
            val portalUserUpdateItemRequest =
                PortalUserUpdateItemRequest(
                    baseUrl = portal.url,
                    username = owner,
                    portalItem = this
                )

            portalUserUpdateItemRequest.response().mapCatching { responseString ->
                // deserialize the response
                val addUpdateResult = PortalUser.json.decodeFromString<PortalItemAddUpdateResult>(responseString)
                // On failure the same body is decoded a second time as the error shape, to extract
                // its message, code and details.
                if (!addUpdateResult.success) {
                    // decode error
                    val addUpdateError = PortalUser.json.decodeFromString<PortalItemAddUpdateError>(responseString)
                    throw Portal.createServiceException(
                        message = "Failed to update the PortalItem: ${addUpdateError.error.message}",
                        code = addUpdateError.error.code,
                        additionalMsg = addUpdateError.error.details.joinToString()
                    )
                }
            }.getOrThrow()
        }.getOrThrow()
    }

    /**
     * Wraps an existing CorePortalItem with addToCache = false. The init block therefore skips its
     * own cache registration for these wrappers.
     */
    public object Factory :
        WrapperCachingFactory<CorePortalItem, PortalItem>({ corePortalItem, _ -> PortalItem(corePortalItem, false) })

    public companion object {
        // Any Throwable thrown while building the item from JSON yields null instead of
        // propagating.
        public fun fromJsonOrNull(json: String, portal: Portal): PortalItem? {
            return try {
                // The JSON constructor registers the new wrapper in the cache, just as the public
                // constructors do.
                PortalItem(json = json, portal = portal)
            } catch (error: Throwable) {
                null
            }
        }
    }
}
