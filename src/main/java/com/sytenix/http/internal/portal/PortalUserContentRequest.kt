/*
 * Names the user's content route: user "u1" with folder "f9" gives "content/users/u1/f9", and with
 * no folder gives "content/users/u1".
 */
package com.sytenix.http.internal.portal

internal class PortalUserContentRequest(
    baseUrl: String,
    private val userName: String,
    private val folderId: String? = ""
) : PortalRequest(baseUrl) {

    final override val route: String
        get() = if (folderId.isNullOrEmpty()) "content/users/" + userName else "content/users/" + userName + "/" + folderId
}
