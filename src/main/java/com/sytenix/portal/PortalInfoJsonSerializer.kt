package com.sytenix.portal

import kotlinx.serialization.json.JsonBuilder

/**
 * Configures the JSON builder used by the JSON serializer of [PortalInfo].
 */
internal object PortalInfoJsonSerializer : (JsonBuilder) -> Unit {

    /**
     * Lets PortalInfo decode JSON that has keys it does not declare, instead of throwing.
     */
    override fun invoke(jsonBuilder: JsonBuilder) {
        with (jsonBuilder) {
            // ignores unknown values from the input JSON
            ignoreUnknownKeys = true
        }
    }
}
