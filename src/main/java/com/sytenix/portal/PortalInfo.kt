package com.sytenix.portal

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryTransformingSerializer
import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.internal.io.LoadableImageSerializer
import com.sytenix.internal.jni.CorePortalInfo
import com.sytenix.io.JsonSerializable
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.BasemapTransformingSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * PortalInfo provides descriptive information and properties regarding a Portal.
 */
@Serializable
public data class PortalInfo(
    /**
     * Indicates whether this portal is public or private.
     */
    public val access: PortalAccess = PortalAccess.Public,
    /**
     * If true, an SSL connection is required.
     */
    @SerialName("allSSL")
    public val requiresSSL: Boolean = false,
    /**
     * Queries the portal for a group containing the basemaps to be displayed in the basemap
     * gallery.
     */
    public val basemapGalleryGroupQuery: String? = null,
    /**
     * The Bing Maps key for the portal (if configured).
     */
    public val bingKey: String? = null,
    /**
     * Indicates whether the portal can be searched by anonymous users outside the portal,
     * such as search engines.
     */
    public val canSearchPublic: Boolean = true,
    /**
     * Indicates whether the portal is configured so that the portal's Bing Maps key (if
     * configured) can be shared with applications built with the API.
     */
    public val canShareBingPublic: Boolean = false,
    /**
     * Indicates whether the portal can be shared by anonymous users outside the portal,
     * such as search engines.
     */
    public val canSharePublic: Boolean = true,
    /**
     * If true, users can add comments to items. If false,
     * comments cannot be added.
     */
    public val commentsEnabled: Boolean = true,
    /**
     * The creation date of the portal.
     */
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val created: Instant? = null,
    /**
     * The default culture for the portal, for example "en-US".
     */
    public val culture: String? = null,
    /**
     * Custom base URL for the portal if using a custom domain.
     */
    @SerialName("customBaseUrl")
    public val customBaseDomain: String? = null,
    /**
     * The basemap to be used on a new map.
     */
    @Serializable(with = BasemapTransformingSerializer::class)
    public val defaultBasemap: Basemap? = null,
    /**
     * The default extent for a new map.
     */
    @Serializable(with = GeometryTransformingSerializer::class)
    public val defaultExtent: Envelope? = null,
    /**
     * The default vector basemap to use for a new map.
     */
    @Serializable(with = BasemapTransformingSerializer::class)
    public val defaultVectorBasemap: Basemap? = null,
    /**
     * Queries the portal for a group containing the basemaps to be displayed in the basemap
     * gallery for developer profiles.
     */
    @SerialName("devBasemapGalleryGroupQuery")
    public val developerBasemapGalleryGroupQuery: String? = null,
    /**
     * The featured groups of the portal.
     */
    internal val featuredGroups: List<GroupQueryInfo> = emptyList(),
    /**
     * A search query contained in the portal that yields items to be featured in the portal's
     * home page.
     */
    public val featuredItemsGroupQuery: String? = null,
    /**
     * The helper services of the portal, if any; see [PortalHelperServices].
     */
    public val helperServices: PortalHelperServices? = null,
    /**
     * Indicates the maximum number of featured items for a portal.
     */
    public val homePageFeaturedContentCount: Int = 0,
    /**
     * A search query contained in the portal that yields groups to be featured on the portal's
     * home page.
     */
    @SerialName("homePageFeaturedContent")
    public val homePageFeaturedContentGroupQuery: String? = null,
    /**
     * The hostname of this portal.
     */
    @SerialName("portalHostname")
    public val hostname: String? = null,
    /**
     * If provided, this two-letter code identifies the portal's country location.
     */
    public val ipCountryCode: String? = null,
    /**
     * Indicates if End User Enhanced Identification (EUEI) is enabled.
     */
    @SerialName("eueiEnabled")
    public val isEueiEnabled: Boolean = false,
    /**
     * Indicates whether this is a portal and not ArcGIS Online.
     */
    public val isPortal: Boolean = false,
    /**
     * Indicates if the portal is in read only mode.
     */
    public val isReadOnly: Boolean = false,
    /**
     * Queries the portal for a group containing the content to be featured in the Living Atlas
     * group.
     */
    public val livingAtlasGroupQuery: String? = null,
    /**
     * The last modification date of the portal.
     */
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val modified: Instant? = null,
    /**
     * The banner image for the portal.
     */
    @Serializable(with = LoadableImageSerializer::class)
    public val organizationBanner: LoadableImage? = null,
    /**
     * The long description of the organization.
     */
    @SerialName("description")
    public val organizationDescription: String? = null,
    /**
     * The unique identifier of this organization.
     */
    @SerialName("id")
    public val organizationId: String? = null,
    /**
     * The organization's name.
     */
    @SerialName("name")
    public val organizationName: String? = null,
    /**
     * The subdomain or organization key.
     */
    @SerialName("subdomain")
    public val organizationSubdomain: String? = null,
    /**
     * The portal mode.
     */
    public val portalMode: PortalMode = PortalMode.SingleTenant,
    /**
     * The known organization name.
     */
    public val portalName: String? = null,
    /**
     * The thumbnail image for the portal.
     */
    @Serializable(with = LoadableImageSerializer::class)
    public val portalThumbnail: LoadableImage? = null,
    /**
     * The read only message for the portal. This is shown if the property isReadOnly is true.
     */
    public val readOnlyMessage: String? = null,
    /**
     * If true, show a custom message to users on the portal's home page. Otherwise,
     * show the standard presentation for the portal.
     */
    public val showHomePageDescription: Boolean = false,
    /**
     * Query the portal for a group containing symbol styles.
     */
    public val stylesGroupQuery: String? = null,
    /**
     * The subscription information for the portal and the user.
     */
    public val subscriptionInfo: SubscriptionInfo? = null,
    /**
     * If true, the portal supports OAuth.
     */
    @SerialName("supportsOAuth")
    public val supportsOauth: Boolean = false,
    /**
     * Query the portal for a group containing symbol sets.
     */
    public val symbolSetsGroupQuery: String? = null,
    /**
     * The thumbnail image for the portal.
     */
    @Serializable(with = LoadableImageSerializer::class)
    public val thumbnail: LoadableImage? = null,
    /**
     * The data of the signed-in user.
     */
    @SerialName("user")
    internal val userLoadableData: PortalUserLoadableData? = null,
    /**
     * A boolean to indicate whether an organization or portal has configured to use vector
     * basemaps by default.
     */
    public val useVectorBasemaps: Boolean = false,
    /**
     * The current version of the portal.
     */
    @SerialName("currentVersion")
    public val version: PortalVersion? = null,
    /**
     * Queries the portal for a group containing the vector basemaps to be displayed in the
     * basemap gallery.
     */
    public val vectorBasemapGalleryGroupQuery: String? = null,
) : JsonSerializable {

    // This is left out of serialization and the data class constructor, so neither decoding nor
    // copy() sets it. Only fromJsonOrNull assigns it. Reading portal on any other instance throws
    // UninitializedPropertyAccessException.
    @Transient
    private lateinit var _portal: Portal

    /**
     * The portal associated with this PortalInfo.
     */
    public val portal: Portal
        get() = _portal

    // This is a per-instance cache that is excluded from serialization and from copy(). A copied
    // PortalInfo builds its own user on first access.
    @Transient
    private var _user: PortalUser? = null

    /**
     * The signed-in user for this portal, if any.
     */
    public val user: PortalUser?
        get() {
            // The cache only holds once a user is built. When userLoadableData is null, or the
            // conversion gives null, the check repeats on every call and the result stays null.
            if (_user == null) {
                // The safe call evaluates _portal only when user data is present. So this throws
                // UninitializedPropertyAccessException only if there is user data and _portal was
                // never set.
                _user = userLoadableData?.toPortalUser(_portal)
            }
            return _user
        }

    /**
     * The queries for the featured groups of this portal.
     */
    public val featuredGroupsQueries: List<String>
        get() = featuredGroups.map { it.queryString }

    /**
     * The core counterpart of this portal info.
     */
    @Transient
    internal lateinit var corePortalInfo: CorePortalInfo

    // This uses the default Json rather than the lenient companion instance. Because
    // encodeDefaults is false there, properties equal to their defaults are omitted; for example,
    // access = Public and requiresSSL = false produce no keys. Transient fields are never written.
    public override fun toJson(): String = Json.encodeToString(this)

    // The decoder ignores unknown keys, so extra fields sent by a newer portal do not make
    // decoding fail.
    public companion object {
        // The Json instance used to parse portal info.
        private val jsonSerializer = Json { ignoreUnknownKeys = true }

        /**
         * Creates a PortalInfo from a JSON string.
         */
        public fun fromJsonOrNull(json: String, portal: Portal): PortalInfo {
            // Keys absent from the JSON take their constructor defaults; for example, a missing
            // "canSearchPublic" yields true and a missing "portalMode" yields SingleTenant. A
            // malformed document throws here, before any field below is assigned.
            val portalInfo = jsonSerializer.decodeFromString(serializer(), json)
            // This must be set before the instance escapes, because both portal and user read
            // _portal.
            portalInfo._portal = portal
            // The core counterpart is built from the original JSON text, not from a re-encoding of
            // the decoded object. It therefore receives every key, including the ones the decoder
            // above ignored.
            portalInfo.corePortalInfo = CorePortalInfo(json)
            return portalInfo
        }
    }
}
