/*
 * Posts a request to create a folder in the user's content. The new folder's title is added on top
 * of the base parameters.
 */
package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request.Parameter

internal class PortalUserCreateFolderRequest(
    baseUrl: String,
    private val username: String,
    private val title: String
) : PortalRequest(baseUrl) {

    final override val route: String = "content/users/" + username + "/createFolder"

    final override val parameters: MutableList<Parameter> = super.parameters.apply {
        add(Parameter("title", title))
    }

    final override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}
