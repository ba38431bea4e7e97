package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Represents the users and admins of a group.
 *
 * @property admins The group admins.
 * @property users The group users.
 */
@Serializable
public data class PortalGroupUsers(
    val admins: List<String> = listOf(),
    val users: List<String> = listOf()
)
