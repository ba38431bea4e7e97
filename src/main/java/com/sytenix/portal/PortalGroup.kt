package com.sytenix.portal

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithData
import com.sytenix.http.internal.portal.PortalGroupUsersRequest
import com.sytenix.http.internal.portal.PortalItemsSearchRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.internal.io.LoadableImageSerializer
import com.sytenix.internal.io.decodePortalItemsSearchResults
import com.sytenix.io.JsonSerializable
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Contains information about a group in a [Portal].
 */
public data class PortalGroup internal constructor(
    public val portal: Portal,
    public val id: String,
    private val loadableData: LoadableImplWithData<PortalGroupLoadableData>
) : Loadable, JsonSerializable {

    public constructor(portal: Portal, groupId: String) : this(
        portal,
        groupId,
        LoadableImplWithData.createForPortalGroup(portal.url, groupId)
    )

    /**
     * The access level of the group: [PortalAccess.Org], [PortalAccess.Private], or [PortalAccess.Public].
     */
    public val access: PortalAccess? get() = loadableData.getOrNull()?.access

    /**
     * Returns a result containing a [PortalGroupUsers] representing the membership
     * details for the given group on success. If any error occurs, a failure result
     * will be returned.
     */
    public suspend fun fetchGroupUsers(): Result<PortalGroupUsers> {
        try {
            val request = PortalGroupUsersRequest(portal.url, id)
            // A failed response becomes an exception here and is returned as a failure result by
            // the catch below.
            val response = request.response().getOrThrow()
            val result: PortalGroupUsers = json.decodeFromString(PortalGroupUsers.serializer(), response)
            return Result.success(result)
        } catch (ex: Throwable) {
            // Coroutine cancellation is rethrown so the caller's scope is cancelled, instead of
            // being reported as a failure result.
            if (ex is CancellationException) throw ex
            return Result.failure(ex)
        }
    }

    /**
     * Returns a [Result] containing a [PortalGroupContentSearchResultSet], representing the search
     * results, on success. If any error occurs, a failure result will be returned.
     *
     * @param searchParams the search parameters.
     */
    private suspend fun fetchSearchItemResults(
        searchParams: PortalGroupContentSearchParameters
    ): Result<PortalGroupContentSearchResultSet> = try {
        // Public searches pass an empty organization id. Otherwise the id comes from the portal's
        // info, and is empty if that info is absent.
        val orgId = if (searchParams.searchPublic) {
            ""
        } else {
            (portal.portalInfo?.organizationId ?: "")
        }
        val requestParameters = searchParams.getRequestParameters(orgId)
        val groupId = id
        val request = PortalItemsSearchRequest(
            portal.url,
            requestParameters,
            groupId
        )
        val response = request.response().getOrThrow()
        val itemResult = json.decodePortalItemsSearchResults(
            response,
            portal
        )
        val resultSet = PortalGroupContentSearchResultSet(
            searchParams,
            searchParams.nextRequestParameters(itemResult.nextStart),
            itemResult.total,
            itemResult.results
        )
        Result.success(resultSet)
    } catch (ex: Throwable) {
        // Cancellation must still propagate; every other error becomes a failure result.
        if (ex is CancellationException) throw ex
        Result.failure(ex)
    }

    /**
     * Returns a [Result] containing a [PortalGroupContentSearchResultSet], representing the search
     * results, on success. If any error occurs, a failure result will be returned.
     *
     * @param searchParams the search parameters.
     */
    public suspend fun findItems(
        searchParams: PortalGroupContentSearchParameters
    ): Result<PortalGroupContentSearchResultSet> {
        return try {
            // if the portal is not loaded, load it first, as it is required for the
            // organization id, to return correct results based on searchPublic value
            if (portal.loadStatus.value != LoadStatus.Loaded) {
                // A failed portal load becomes a failure result through the generic catch, and the
                // search is not attempted.
                portal.load().getOrThrow()
            }
            fetchSearchItemResults(searchParams)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }

    /**
     * The date the group was created.
     */
    public val creationDate: Instant? get() = loadableData.getOrNull()?.creationDate

    /**
     * Group description.
     */
    public val description: String get() = loadableData.getOrNull()?.description ?: ""

    /**
     * The image to display for the group. See [LoadableImage] for information about this type.
     */
    @Serializable(with = LoadableImageSerializer::class)
    public val thumbnail: LoadableImage? get() = loadableData.getOrNull()?.thumbnail

    /**
     * The load status of the object.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableData.loadStatus

    /**
     * The date the group was last modified.
     */
    public val modificationDate: Instant? get() = loadableData.getOrNull()?.modificationDate

    /**
     * The user name of the group's owner.
     */
    public val owner: String get() = loadableData.getOrNull()?.owner ?: ""

    /**
     * The group contact number.
     */
    public val phone: String get() = loadableData.getOrNull()?.phone ?: ""

    /**
     * The short description of the group.
     */
    public val snippet: String get() = loadableData.getOrNull()?.snippet ?: ""

    /**
     * The default field by which information resources in a group will be sorted.
     */
    public val sortField: PortalGroupSortField?
        get() = loadableData.getOrNull()?.sortField

    /**
     * The default order by which information resources in a group will be sorted.
     */
    public val sortOrder: PortalQuerySortOrder
        get() = loadableData.getOrNull()?.sortOrder ?: PortalQuerySortOrder.Ascending

    /**
     * A list of tags representing the categories of the group.
     */
    public val tags: List<String> get() = loadableData.getOrNull()?.tags ?: emptyList()

    /**
     * The group title.
     */
    public val title: String get() = loadableData.getOrNull()?.title ?: ""

    /**
     * True if the group is marked for user-managed membership.
     */
    public val isInvitationOnly: Boolean get() = loadableData.getOrNull()?.isInvitationOnly ?: false

    /**
     * True if group content is only visible to members. If it is false, anyone can view the contents
     * of the group.
     */
    public val isViewOnly: Boolean get() = loadableData.getOrNull()?.isViewOnly ?: false

    /**
     * Loads the object, returning a [Result].
     */
    public override suspend fun load(): Result<Unit> {
        return loadableData.load()
    }

    /**
     * Cancels any load operations that are in progress.
     */
    override fun cancelLoad() {
        loadableData.cancelLoad()
    }

    /**
     * Retries a failed load, returning a [Result].
     */
    public override suspend fun retryLoad(): Result<Unit> {
        return loadableData.retryLoad()
    }

    override fun toJson(): String {
        // Before a successful load there is no data, so this returns an empty string rather than a
        // partial JSON object.
        return loadableData.getOrNull()?.toJson() ?: ""
    }

    public companion object {
        internal val json = Json {
            // Fields the group model does not declare are skipped, so extra server fields do not
            // fail decoding.
            ignoreUnknownKeys = true
            // Lenient parsing also accepts input that is not strict JSON.
            isLenient = true
        }

        /**
         * Returns a [PortalGroup] from a json string, or null if it cannot be parsed.
         */
        public fun fromJsonOrNull(jsonString: String, portal: Portal): PortalGroup? {
            // Unparseable input yields null instead of a group with no data.
            val data = PortalGroupLoadableData.fromJsonOrNull(jsonString) ?: return null
            // The group is created already holding the parsed data, and its id is taken from that
            // data rather than supplied by the caller.
            return PortalGroup(portal, data.id, LoadableImplWithData(data))
        }
    }
}

/**
 * Converts a [PortalGroupLoadableData] instance to a [PortalGroup] instance by using the [Portal]
 * instance that contains the group.
 */
internal fun PortalGroupLoadableData.toPortalGroup(portal: Portal): PortalGroup {
    // The same portal backs both the group and its loadable data wrapper.
    return PortalGroup(
        portal,
        id,
        LoadableImplWithData.createWithPortalGroupLoadableData(this, portal)
    )
}
