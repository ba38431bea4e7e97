package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * A list of comments on a [PortalItem].
 *
 * @property comments The comments on the item.
 */
@Serializable
public data class PortalItemComments(
    val comments: List<PortalItemComment> = listOf()
)
