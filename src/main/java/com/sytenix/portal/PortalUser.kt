package com.sytenix.portal

import com.sytenix.LoadableImplWithData

/**
 * The user's loadable is built from this data, the portal URL and username.
 */
internal fun PortalUserLoadableData.toPortalUser(portal: Portal): PortalUser {
  return PortalUser(
    portal,
    username,
    LoadableImplWithData.createForPortalUser(portal.url, username, this)
  )
}
