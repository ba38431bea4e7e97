/*
 * Addresses a user's community profile route: "community/users/" followed by the user.
 */
package com.sytenix.http.internal.portal

internal class PortalUserRequest(
    baseUrl: String,
    private val user: String
) : PortalRequest(baseUrl) {

    final override val route: String = "community/users/" + user
}
