/*
 * Maps a PortalItem to a Basemap through the Basemap constructor reference.
 */
package com.sytenix.portal

import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem

private val FetchBasemapsMapper: (PortalItem) -> Basemap = ::Basemap
