package com.sytenix.portal

import com.sytenix.ArcGISEnvironment
import com.sytenix.LicenseInfo
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.exceptions.ServiceException
import com.sytenix.http.internal.portal.PortalGroupsSearchRequest
import com.sytenix.http.internal.portal.PortalInfoRequest
import com.sytenix.http.internal.portal.PortalItemsSearchRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.androidextensions.determineCultureWithNewIso
import com.sytenix.internal.io.decodePortalItemsSearchResults
import com.sytenix.internal.jni.CoreLicenseInfo
import com.sytenix.internal.jni.CorePortal
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.internal.PortalGroupSearchResults
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import com.sytenix.internal.jni.CoreElement

/**
 * Represents a portal at a given URL location.
 *
 * See [PortalLoader] for more information about loading portals.
 */
public class Portal internal constructor(
        /**
         * The core counterpart of this object.
         */
        internal val corePortal: CorePortal,
        addToCache: Boolean,
        private val portalLoader: PortalLoader = PortalLoader(corePortal)
) : Loadable {

    /**
     * Constructs a portal from its URL string location.
     *
     * The connection parameter specifies whether anonymous or authenticated access is used.
     *
     * @param url the string location of the portal domain name
     * @param connection the type of connection for the portal
     */
    public constructor(url: String, connection: Connection = Connection.Anonymous): this(
            corePortal = CorePortal(url),
            addToCache = true
    ) {
        // The secondary constructor's body runs after the property initializers and the init
        // block, so these assignments replace the Anonymous connection set in init. Portals built
        // by the Factory never reach this, so they keep Anonymous and a null _url.
        _url = url
        _connection = connection
    }

    /**
     * Gets the portal info represented by PortalInfo.
     */
    public val portalInfo: PortalInfo?
        get() = _portalInfo

    /**
     * Gets the portal user represented by PortalUser.
     */
    public val user: PortalUser?
        get() = portalInfo?.user

    /**
     * Gets the version info represented by PortalVersion.
     */
    public val version: PortalVersion?
        get() = portalInfo?.version

    /**
     * These initializers run before init, and the secondary constructor's body runs after both.
     * The values assigned in that body are therefore the ones that remain.
     */
    private var _portalInfo: PortalInfo? = null
    private var _local: Locale?
    private var _connection: Connection
    private var _url: String? = null

    init {
        // get the default locale
        _local = Locale(Locale.getDefault().determineCultureWithNewIso())
        // This is the default for every instance. The public constructor overwrites it afterwards
        // with the caller's connection.
        _connection = Connection.Anonymous
        // cache the new portal
        if (addToCache) {
            // The Factory creates its instances with addToCache set to false, so only portals from
            // the public constructor are cached here.
            Factory.cache(corePortal, this)
        }
        // give the portal loader its portal
        portalLoader.portal = this
        // answer portal info requests from the core
        corePortal.setPortalInfoRequestCallback {
            // The callback does not wait for the fetch. The result reaches the core later through
            // setPortalInfoOrError, from a coroutine in the environment scope.
            ArcGISEnvironment.scope.launch {
                val portalInfoResult = fetchPortalInfo()
                // On failure, getOrNull gives null and exceptionOrNull gives the cause, so the
                // core always receives exactly one of info or error.
                setPortalInfoOrError(portalInfoResult.getOrNull(), portalInfoResult.exceptionOrNull())
            }
        }
    }

    /**
     * The factory we can use to associate a CorePortal with a managed Portal.
     */
    internal object Factory : WrapperCachingFactory<CorePortal, Portal>({ corePortal, _ -> Portal(corePortal, false) })

    /**
     * Possible connection types.
     */
    public sealed class Connection {
        /**
         * Anonymous connection.
         */
        public object Anonymous : Connection()
        /**
         * Authenticated connection.
         */
        public object Authenticated : Connection()
    }

    /**
     * The url location of the portal as initially set by user.
     */
    public val url: String
        get() = _url ?: run {
            // When _url is null, as for Factory-built portals, the URL is read once from the core
            // and kept for later calls.
            val unwrappedUrl = corePortal.url
            _url = unwrappedUrl
            unwrappedUrl
        }

    /**
     * The connection type of the portal.
     *
     * A Portal is [Connection.Anonymous] if it accesses content anonymously and is
     * [Connection.Authenticated] if it is authorized to access content with the current user's credentials.
     */
    public val connection: Connection
        get() = _connection

    /**
     * Fetch the portal's license information.
     *
     * @return a [Result] with license information for the portal
     */
    public suspend fun fetchLicenseInfo(): Result<LicenseInfo> = runCatchingCancellable {
        // License info needs a loaded portal. A load failure is rethrown here and returned as a
        // failed Result.
        load().getOrThrow()
        CoreTaskWrapper.Factory.convertToPublic(corePortal.fetchLicenseInfoAsync())!!
                .await { LicenseInfo.Factory.convertToPublic(it as CoreLicenseInfo)!! }
    }

    /**
     * Fetches the portal info from the portal's URL.
     *
     * @return a [Result] with the deserialized portal info
     */
    internal suspend fun fetchPortalInfo(): Result<PortalInfo> = runCatchingCancellable {
        // Unlike the public fetches, this does not call load(). It is the fetch that answers the
        // core's portal info request.
        val request = PortalInfoRequest(url, connection)
        val responseBody = request.response().getOrThrow()
        // A body that cannot be parsed becomes a SerializationException, which is returned as a
        // failed Result rather than null info.
        PortalInfo.fromJsonOrNull(responseBody, this)
            ?: throw SerializationException("failed to deserialize PortalInfo")
    }

    /**
     * Fetch default basemaps from the portal.
     *
     * @return a [Result] of the list of basemaps from the basemap gallery group
     */
    public suspend fun fetchBasemaps(): Result<List<Basemap>> = runCatchingCancellable {
        load().getOrThrow()
        // A portal whose info has no basemap gallery query returns an empty list, not a failure.
        val defaultBasemapGroupQuery = portalInfo?.basemapGalleryGroupQuery
        if (defaultBasemapGroupQuery != null) {
            val queryParameters = PortalQueryParameters(defaultBasemapGroupQuery)

            mapItemsFromQueries(
                    queryParameters,
                    PortalQueryParameters.items(listOf(PortalItemType.WebMap))
            ) { portalItem -> Basemap(portalItem) }.getOrThrow()
        } else {
            emptyList()
        }
    }

    /**
     * Fetch developer basemaps from the portal.
     *
     * @return a [Result] of the list of basemaps from the developer basemap gallery group
     */
    public suspend fun fetchDeveloperBasemaps(): Result<List<Basemap>> = runCatchingCancellable {
        load().getOrThrow()
        val queryString = portalInfo?.developerBasemapGalleryGroupQuery
        if (queryString != null) {
            val queryParameters = PortalQueryParameters(queryString)

            mapItemsFromQueries(
                    queryParameters,
                    PortalQueryParameters.items(listOf(PortalItemType.WebMap))
            ) { portalItem -> Basemap(portalItem) }.getOrThrow()
        } else {
            emptyList()
        }
    }

    /**
     * Fetch vector basemaps from the portal.
     *
     * @return a [Result] of the list of basemaps from the vector basemap gallery group
     */
    public suspend fun fetchVectorBasemaps(): Result<List<Basemap>> = runCatchingCancellable {
        load().getOrThrow()
        val queryString = portalInfo?.vectorBasemapGalleryGroupQuery
        if (queryString != null) {
            val queryParameters = PortalQueryParameters(queryString)

            mapItemsFromQueries(
                    queryParameters,
                    PortalQueryParameters.items(listOf(PortalItemType.WebMap))
            ) { portalItem -> Basemap(portalItem) }.getOrThrow()
        } else {
            emptyList()
        }
    }

    /**
     * Fetch styles from the portal.
     *
     * @return a [Result] of the list of styles
     */
    public suspend fun fetchStyles(): Result<List<PortalItem>> = runCatchingCancellable {
        load().getOrThrow()
        val stylesGroupQuery = portalInfo?.stylesGroupQuery
        if (stylesGroupQuery != null) {
            val queryParameters = PortalQueryParameters(stylesGroupQuery)

            itemsFromQueries(queryParameters, PortalQueryParameters()).getOrThrow()
        } else {
            emptyList()
        }
    }

    /**
     * Fetch the home page featured content group items from the portal.
     *
     * @return a [Result] of the list of PortalItems from the home page featured content group query
     */
    public suspend fun fetchHomePageFeaturedContent(): Result<List<PortalItem>> = runCatchingCancellable {
        load().getOrThrow()
        // The return inside this inlined block leaves the whole function with an empty success
        // when there is no featured content query. A null portalInfo throws here and becomes a
        // failed Result.
        val homePageFeaturedContentGroupQuery = this.portalInfo!!.homePageFeaturedContentGroupQuery
            ?: return Result.success(emptyList())
        val queryParameters = PortalQueryParameters(homePageFeaturedContentGroupQuery)

        val portalQueryResultSet = this.findItems(queryParameters).getOrThrow()
        portalQueryResultSet.results ?: emptyList()
    }

    /**
     * Fetch the portal's featured items.
     *
     * @return a [Result] of the list of items found with the featured groups queries
     */
    public suspend fun fetchFeaturedItems(): Result<List<PortalItem>> = runCatchingCancellable {
        load().getOrThrow()
        val featuredGroupQueries = this.portalInfo!!.featuredGroupsQueries
        val itemList = mutableListOf<PortalItem>()
        // The queries run one after another. The first failing query fails the whole call, and
        // items found by several queries are kept as duplicates.
        for (queryString in featuredGroupQueries) {
            val queryParameters = PortalQueryParameters(queryString)
            val portalQueryResultSet = this.findItems(queryParameters).getOrThrow()
            itemList.addAll(portalQueryResultSet.results)
        }
        itemList
    }

    /**
     * Fetch the portal's featured groups.
     *
     * @return a [Result] of the list of groups found with the featured groups queries
     */
    public suspend fun fetchFeaturedGroups(): Result<List<PortalGroup>> = runCatchingCancellable {
        load().getOrThrow()
        val featuredGroupQueries = this.portalInfo!!.featuredGroupsQueries
        val itemList = mutableListOf<PortalGroup>()
        // This calls findGroupsWithQueryParameters directly because load() has already run above.
        // Any failing query fails the whole call.
        for (queryStr in featuredGroupQueries) {
            val queryParameters = PortalQueryParameters(queryStr)
            val portalQueryResultSet = this.findGroupsWithQueryParameters(queryParameters).getOrThrow()
            itemList.addAll(portalQueryResultSet.results)
        }
        itemList
    }

    /**
     * Fetch symbol sets from the portal.
     *
     * @return a [Result] of the list of symbol set items
     */
    public suspend fun fetchSymbolSets(): Result<List<PortalItem>> = runCatchingCancellable {
        load().getOrThrow()
        val symbolSetsGroupQuery = this.portalInfo?.symbolSetsGroupQuery
        if (symbolSetsGroupQuery != null) {
            val queryParameters = PortalQueryParameters(symbolSetsGroupQuery)

            itemsFromQueries(queryParameters, PortalQueryParameters()).getOrThrow()
        } else {
            emptyList()
        }
    }

    /**
     * Searches for [PortalItem]s based on a given set of PortalQueryParameters.
     *
     * @param queryParameters the set of portal query parameters defining the query
     * @return a [Result] of a [PortalQueryResultSet] containing the result of the search.
     */
    public suspend fun findItems(queryParameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalItem>> = runCatchingCancellable {
        load().getOrThrow()
        val requestParameters = queryParameters.getRequestParameters()
        val request = PortalItemsSearchRequest(url, requestParameters)
        val responseBody = request.response().getOrThrow()
        val results = json.decodePortalItemsSearchResults(responseBody, this)
        PortalQueryResultSet(
            queryParameters,
            queryParameters.nextRequestParameters(results.nextStart),
            results.total,
            results.results
        )
    }

    /**
     * Searches for [PortalGroup]s based on a given set of PortalQueryParameters.
     *
     * @param queryParameters the set of portal query parameters defining the query
     * @return a [Result] of a [PortalQueryResultSet] with the result of the search.
     */
    public suspend fun findGroups(queryParameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalGroup>> = runCatchingCancellable {
        load().getOrThrow()
        // The public entry point loads first. The private helper it calls does not load.
        findGroupsWithQueryParameters(queryParameters).getOrThrow()
    }

    override val loadStatus: StateFlow<LoadStatus>
        get() = portalLoader.loadStatus

    override suspend fun load(): Result<Unit> = portalLoader.load()

    override suspend fun retryLoad(): Result<Unit> = portalLoader.retryLoad()

    override fun cancelLoad() {
        portalLoader.cancelLoad()
    }

    /**
     * Sets the PortalInfo for the Portal.
     *
     * @param portalInfo the portal info
     * @param userDefinedError the error
     */
    internal fun setPortalInfoOrError(portalInfo: PortalInfo?, userDefinedError: Throwable?) {
        // An error always overwrites the stored info. A success is stored only while no info is
        // held yet, so a second successful fetch does not replace the first one.
        if (userDefinedError != null || _portalInfo == null) {
            _portalInfo = portalInfo
            corePortal.setPortalInfoOrError(portalInfo?.corePortalInfo, userDefinedError)
        }
    }

    /**
     * The locale of the portal.
     */
    public var locale: Locale?
        get() = _local
        set(value) {
            // A null locale is stored as is. A non-null one is normalized through
            // determineCultureWithNewIso, the same way the default is in init.
            _local = if (value != null) {
                Locale(value.determineCultureWithNewIso())
            } else value
        }

    /**
     * Finds the items of the first group that matches the group query.
     *
     * @param groupQueryParameters the queryParameters for the group search
     * @param queryParameters the queryParameters for the item search
     * @return a [Result] of the list of items found in the first matching group
     */
    private suspend fun itemsFromQueries(
        groupQueryParameters: PortalQueryParameters,
        queryParameters: PortalQueryParameters
    ): Result<List<PortalItem>> = runCatchingCancellable {
        load().getOrThrow()

        // Only the first group returned is used. Items in any other matching group are ignored.
        val queryResultSet = findGroups(groupQueryParameters).getOrThrow()
        if (queryResultSet.results.isEmpty()) {
            emptyList()
        } else {
            val group = queryResultSet.results.first()
            // This mutates the caller's parameters. Each fetch passes a fresh
            // PortalQueryParameters, so group ids do not pile up across calls.
            queryParameters.addGroupId(group.id)
            findItems(queryParameters).getOrThrow().results
        }
    }

    /**
     * A general purpose function for mapping items to generic lists of results.
     *
     * @param groupQueryParameters the queryParameters for the group search
     * @param queryParameters the queryParameters for the item search
     * @param mapping a function that maps [PortalItem] instances to instances of [T]
     * @return a [Result] of the list of mapped items
     */
    private suspend fun <T> mapItemsFromQueries(
        groupQueryParameters: PortalQueryParameters,
        queryParameters: PortalQueryParameters,
        mapping: (PortalItem) -> T
    ): Result<List<T>> = runCatchingCancellable {
        itemsFromQueries(groupQueryParameters, queryParameters).getOrThrow()
                .map(mapping)
    }

    /**
     * Searches for groups with the given query parameters, limited to the portal's organization
     * unless the search is public.
     *
     * @param queryParameters the set of portal query parameters defining the query
     * @return a [Result] of a [PortalQueryResultSet] of [PortalGroup]s
     */
    private suspend fun findGroupsWithQueryParameters(
        queryParameters: PortalQueryParameters
    ): Result<PortalQueryResultSet<PortalGroup>> = runCatchingCancellable {
        // Non-public searches are scoped to the organization id. When the search is public, or
        // portalInfo or its organization id is null, an empty string is passed instead.
        val organizationId = if (!queryParameters.searchPublic) {
            portalInfo?.organizationId.orEmpty()
        } else ""

        val requestParameters = queryParameters.getRequestParameters(false, organizationId)

        val request = PortalGroupsSearchRequest(this.url, requestParameters)

        val responseBody = request.response().getOrThrow()
        // Decoding uses the shared Json instance, which ignores unknown keys. A malformed body
        // throws here and is returned as a failed Result.
        val queryResults = json.decodeFromString(PortalGroupSearchResults.serializer(), responseBody)
        queryResults.toPortalQueryResultSet(queryParameters, this)
    }

    /**
     * Runs [block] and captures its outcome in a [Result], but rethrows a [CancellationException].
     */
    private inline fun <R> runCatchingCancellable(block: () -> R): Result<R> =
        kotlin.runCatching(block).onFailure { if (it is CancellationException) throw it }

    public companion object {
        /**
         * The Json instance used to decode portal responses.
         */
        private val json: Json = Json { ignoreUnknownKeys = true }

        /**
         * Creates a [ServiceException] with an optional code and additional message.
         */
        internal fun createServiceException(message: String, code: Int? = null, additionalMsg: String? = null): ServiceException {
            // For example, message "Item not found" with additionalMsg "id missing" gives "Item
            // not found: id missing". A null additionalMsg leaves the message unchanged.
            val details = if (additionalMsg != null) "$message: $additionalMsg" else message
            return ServiceException(code, details)
        }

        /**
         * Creates a portal for ArcGIS Online with the given connection.
         *
         * @param connection The connection type to use.
         * @return a portal instance.
         */
        public fun arcGISOnline(connection: Connection): Portal = Portal("https://www.arcgis.com", connection)
    }
}

/**
 * Gets this portal as a [CoreElement].
 */
internal val Portal.coreElementForPortal: CoreElement
  get() = CoreElement.fromPortal(corePortal)
