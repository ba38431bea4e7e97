/*
 * Decodes a portal's helper service configuration from JSON and exposes each configured endpoint
 * as a URL string. Data enters through fromJsonOrNull, which parses with a lenient Json instance
 * into the internal HelperServiceUrl fields. Each getter then unwraps its field, so callers see
 * only URL strings or null. Keys missing from the input take the constructor defaults: null for
 * single services and an empty list for list-valued ones. toJson writes the object back using the
 * default Json configuration, not the lenient one used for reading.
 */
package com.sytenix.portal

import com.sytenix.io.JsonSerializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The helper service URLs configured for a portal.
 */
@Serializable
public data class PortalHelperServices internal constructor(
    @SerialName("analysis")
    internal val analysisServiceUrl: HelperServiceUrl? = null,

    @SerialName("asyncClosestFacility")
    internal val asyncClosestFacilityServiceUrl: HelperServiceUrl? = null,

    @SerialName("asyncLocationAllocation")
    internal val asyncLocationAllocationServiceUrl: HelperServiceUrl? = null,

    @SerialName("asyncODCostMatrix")
    internal val asyncOdCostMatrixServiceUrl: HelperServiceUrl? = null,

    @SerialName("asyncRoute")
    internal val asyncRouteServiceUrl: HelperServiceUrl? = null,

    @SerialName("asyncServiceArea")
    internal val asyncServiceAreaServiceUrl: HelperServiceUrl? = null,

    @SerialName("asyncVRP")
    internal val asyncVrpServiceUrl: HelperServiceUrl? = null,

    @SerialName("closestFacility")
    internal val closestFacilityServiceUrl: HelperServiceUrl? = null,

    @SerialName("defaultElevationLayers")
    internal val defaultElevationServices: List<ElevationServiceInfo> = listOf(),

    @SerialName("elevation")
    internal val elevationServiceUrl: HelperServiceUrl? = null,

    @SerialName("elevationSync")
    internal val elevationSyncServiceUrl: HelperServiceUrl? = null,

    @SerialName("geocode")
    internal val geocodeServiceUrls: List<HelperServiceUrl> = listOf(),

    @SerialName("geoenrichment")
    internal val geoenrichmentServiceUrl: HelperServiceUrl? = null,

    @SerialName("geometry")
    internal val geometryServiceUrl: HelperServiceUrl? = null,

    @SerialName("hydrology")
    internal val hydrologyServiceUrl: HelperServiceUrl? = null,

    @SerialName("locationTracking")
    internal val locationTrackingServiceUrl: HelperServiceUrl? = null,

    @SerialName("printTask")
    internal val printTaskUrl: HelperServiceUrl? = null,

    @SerialName("route")
    internal val routeServiceUrl: HelperServiceUrl? = null,

    @SerialName("serviceArea")
    internal val serviceAreaServiceUrl: HelperServiceUrl? = null,

    @SerialName("syncVRP")
    internal val syncVrpServiceUrl: HelperServiceUrl? = null,

    @SerialName("traffic")
    internal val trafficServiceUrl: HelperServiceUrl? = null,
) : JsonSerializable {

    // The parser lives in the companion so callers can build an instance from JSON without
    // reaching the internal constructor.
    public companion object {
        /**
         * One configured Json instance is shared by every fromJsonOrNull call instead of being
         * built per call.
         */
        private val json = Json {
            // Portal responses may carry keys that no field declares, such as a service added
            // later; with this flag those keys are skipped instead of failing the whole decode.
            ignoreUnknownKeys = true
        }

        public fun fromJsonOrNull(jsonString: String): PortalHelperServices? =
            try {
                // Malformed JSON or a value of the wrong type makes decodeFromString throw a
                // SerializationException, which is a subclass of IllegalArgumentException and so
                // is caught below.
                json.decodeFromString(serializer(), jsonString)
            } catch (e: IllegalArgumentException) {
                // Parse failures become null rather than an exception, so callers must check the
                // result before use.
                null
            }

    }

    // Returns null when the "analysis" key was absent or null in the source JSON; the other
    // single-service getters below follow the same rule for their own keys.
    public fun getAnalysis(): String? = analysisServiceUrl?.url

    public fun getAsyncClosestFacility(): String? = asyncClosestFacilityServiceUrl?.url

    public fun getAsyncLocationAllocation(): String? = asyncLocationAllocationServiceUrl?.url

    public fun getAsyncOdCostMatrix(): String? = asyncOdCostMatrixServiceUrl?.url

    public fun getAsyncRoute(): String? = asyncRouteServiceUrl?.url

    public fun getAsyncServiceArea(): String? = asyncServiceAreaServiceUrl?.url

    public fun getAsyncVrp(): String? = asyncVrpServiceUrl?.url

    public fun getClosestFacility(): String? = closestFacilityServiceUrl?.url

    public fun getElevation(): String? = elevationServiceUrl?.url

    public fun getElevationSync(): String? = elevationSyncServiceUrl?.url

    // Yields one entry per configured geocoder, in source order and with duplicates kept; the list
    // is empty when "geocode" was absent.
    public fun getGeocode(): List<String?> = geocodeServiceUrls.map { it.url }

    public fun getGeoenrichment(): String? = geoenrichmentServiceUrl?.url

    public fun getGeometry(): String? = geometryServiceUrl?.url

    public fun getHydrology(): String? = hydrologyServiceUrl?.url

    public fun getLocationTracking(): String? = locationTrackingServiceUrl?.url

    public fun getPrintTask(): String? = printTaskUrl?.url

    public fun getRoute(): String? = routeServiceUrl?.url

    public fun getServiceArea(): String? = serviceAreaServiceUrl?.url

    public fun getSyncVrp(): String? = syncVrpServiceUrl?.url

    public fun getTraffic(): String? = trafficServiceUrl?.url

    /**
     * Converts this [PortalHelperServices] object to its string-based JSON representation.
     */
    override fun toJson(): String = Json.encodeToString(this)
}
