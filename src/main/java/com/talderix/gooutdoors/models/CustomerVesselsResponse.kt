/*
 * Holds a list of vessels; its string form uses the name GetCustomerVesselsResponse.
 */
package com.talderix.gooutdoors.models

data class CustomerVesselsResponse(
        val vessels: List<Vessel>
) {
override fun toString(): String {
	return "GetCustomerVesselsResponse(vessels=$vessels)"
}
}
