/*
 * Exposes a portal user whose details come from a loader object, and adds items to that user's
 * content. Every detail property reads the loaded data on each access and falls back to null, an
 * empty string or an empty list while no data is available. Loading, cancelling and retrying are
 * passed straight to the loader. addPortalItem picks a request kind from the content parameters,
 * sends it, decodes the reply with the shared lenient Json, and on success writes the new id,
 * owner and folder back into the item. toPortalUser builds a user from data already in hand.
 */
package com.sytenix.portal

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithData
import com.sytenix.UnitSystem
import com.sytenix.http.internal.portal.PortalUserAddItemRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithFileRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithTextRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithUrlRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.internal.kotlinextensions.runCatchingCancellable
import com.sytenix.io.JsonSerializable
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.internal.PortalItemAddUpdateError
import com.sytenix.portal.internal.PortalItemAddUpdateResult
import java.time.Instant
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/**
 * A user of a [Portal]. Its details are loaded from the portal's user resource.
 */
public class PortalUser internal constructor(
    public val portal: Portal,
    public val username: String,
    private val loadableData: LoadableImplWithData<PortalUserLoadableData>
) : Loadable, JsonSerializable {

    /**
     * Creates a loader from the portal URL and username alone, so the user starts without data
     * until a load succeeds.
     */
    public constructor(portal: Portal, username: String) : this(
        portal,
        username,
        LoadableImplWithData.createForPortalUser(portal.url, username)
    )

    public val access: PortalAccess? get() = loadableData.getOrNull()?.access

    public val creationDate: Instant? get() = loadableData.getOrNull()?.created

    /**
     * Text properties such as this one return an empty string while no data is available, whereas
     * the date, access, role and units properties return null.
     */
    public val description: String get() = loadableData.getOrNull()?.description ?: ""

    public val email: String get() = loadableData.getOrNull()?.email ?: ""

    public val favoriteGroupId: String get() = loadableData.getOrNull()?.favGroupId ?: ""

    public val fullName: String get() = loadableData.getOrNull()?.fullName ?: ""

    /**
     * The groups the user belongs to, each backed by this user's portal.
     */
    public val groups: List<PortalGroup>
        get() = loadableData.getOrNull()?.groups?.map { it.toPortalGroup(portal) } ?: emptyList()

    public val modificationDate: Instant? get() = loadableData.getOrNull()?.modified

    public val organizationId: String get() = loadableData.getOrNull()?.orgId ?: ""

    public val privileges: List<PortalPrivilege> get() = loadableData.getOrNull()?.privileges ?: emptyList()

    public val role: PortalUserRole? get() = loadableData.getOrNull()?.role

    public val tags: List<String> get() = loadableData.getOrNull()?.tags ?: emptyList()

    public val thumbnail: LoadableImage? get() = loadableData.getOrNull()?.thumbnail

    public val units: UnitSystem? get() = loadableData.getOrNull()?.units

    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableData.loadStatus

    public override suspend fun load(): Result<Unit> = loadableData.load()

    override fun cancelLoad() {
        loadableData.cancelLoad()
    }

    public override suspend fun retryLoad(): Result<Unit> = loadableData.retryLoad()

    /**
     * Adds [portalItem] with the given [contentParameters] to this user's content, in [folder] or
     * in the root folder. On success the item takes the id and folder the portal gave it.
     */
    public suspend fun addPortalItem(
        portalItem: PortalItem,
        contentParameters: PortalItemContentParameters,
        folder: PortalFolder? = null
    ): Result<Unit> = runCatchingCancellable {
        val folderId = folder?.folderId
        // The when is used as a value and has no else branch, so it compiles only while these
        // three kinds cover every possible content parameters type.
        val request: PortalUserAddItemRequest = when (contentParameters) {
            is PortalItemFileContentParameters ->
                PortalUserAddItemWithFileRequest(portal.url, username, portalItem, contentParameters, folderId)
            is PortalItemJsonContentParameters ->
                PortalUserAddItemWithTextRequest(portal.url, username, portalItem, contentParameters, folderId)
            is PortalItemUrlContentParameters ->
                PortalUserAddItemWithUrlRequest(portal.url, username, portalItem, contentParameters, folderId)
        }
        // getOrThrow rethrows a transport failure, which runCatchingCancellable turns into a
        // failed Result.
        val responseString = request.response().getOrThrow()
        // The same reply is decoded twice: first to read the success flag and the new ids, then as
        // the error shape, but only when success is false.
        val addResult = json.decodeFromString<PortalItemAddUpdateResult>(responseString)
        if (!addResult.success) {
            val addError = json.decodeFromString<PortalItemAddUpdateError>(responseString)
            throw Portal.createServiceException(
                message = "Failed to add the PortalItem: ${addError.error.message}",
                code = addError.error.code,
                additionalMsg = addError.error.details.joinToString()
            )
        }
        // These writes happen only after the success check, so a failed add leaves the item's id,
        // owner and folder unchanged.
        portalItem.corePortalItem.itemId = addResult.itemId
        portalItem.owner = username
        // If the reply carries no folder id, this falls back to the requested folder's id, which
        // is null for the root folder.
        portalItem.folderId = addResult.folderId ?: folderId
    }

    override fun toJson(): String {
        // Before a successful load there is no data, so this returns an empty string.
        return loadableData.getOrNull()?.toJson() ?: ""
    }

    public companion object {
        /**
         * Reads the portal's user and item responses, skipping fields they do not model.
         */
        internal val json = Json {
            ignoreUnknownKeys = true
            // isLenient also accepts relaxed JSON syntax, such as unquoted keys and string values.
            isLenient = true
        }
    }
}

/**
 * The new user's username is taken from the data itself, and its loader is seeded with this data
 * rather than starting empty.
 */
internal fun PortalUserLoadableData.toPortalUser(portal: Portal): PortalUser {
  return PortalUser(
    portal,
    username,
    LoadableImplWithData.createForPortalUser(portal.url, username, this)
  )
}
