package com.sytenix.portal

import com.sytenix.LoadableImplWithData

/**
 * Converts a [PortalGroupLoadableData] instance to a [PortalGroup] instance by using the [Portal]
 * instance that contains the group.
 */
internal fun PortalGroupLoadableData.toPortalGroup(portal: Portal): PortalGroup {
    // The same portal backs both the group and its loadable data wrapper.
    return PortalGroup(
        portal,
        id,
        LoadableImplWithData.createWithPortalGroupLoadableData(this, portal)
    )
}
