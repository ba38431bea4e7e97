package com.sytenix.portal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A collection of groups of which the given item is a member grouped by the user's membership in
 * them.
 *
 * @property admins The collection of groups of which the given item is a member by of which the
 * signed-in user is an admin
 * @property users The collection of groups of which the given item is a member by of which the
 * signed-in user is just a member
 * @property others The collection of groups of which the given item is a member by of which the
 * signed-in user is neither an admin nor just a member
 */
@Serializable
public data class PortalItemGroups(
    @SerialName("admin")
    internal val adminData: List<PortalGroupLoadableData> = emptyList(),
    @SerialName("member")
    internal val userData: List<PortalGroupLoadableData> = emptyList(),
    @SerialName("other")
    internal val otherData: List<PortalGroupLoadableData> = emptyList()
) {

    /**
     * Not part of the serialized form, so it must be assigned after decoding and before admins,
     * users or others is first read; otherwise the lateinit access throws.
     */
    @Transient
    internal lateinit var portal: Portal

    /**
     * Built once on first read with the portal assigned at that time; later reassigning portal
     * leaves this list unchanged.
     */
    public val admins: List<PortalGroup> by lazy {
        adminData.map { it.toPortalGroup(portal) }
    }

    public val users: List<PortalGroup> by lazy {
        userData.map { it.toPortalGroup(portal) }
    }

    public val others: List<PortalGroup> by lazy {
        otherData.map { it.toPortalGroup(portal) }
    }
}
