/*
 * Posts a delete for one of the user's folders. The folder id cannot be null, so the route always
 * carries it, as in "content/users/u1/f9/delete".
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation

internal class PortalUserDeleteFolderRequest(
    baseUrl: String,
    private val username: String,
    private val folderId: String
) : PortalRequest(baseUrl) {

    final override val route: String = "content/users/" + username + "/" + folderId + "/delete"

    final override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
