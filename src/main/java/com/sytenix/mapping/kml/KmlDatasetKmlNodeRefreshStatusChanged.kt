package com.sytenix.mapping.kml

/**
 * Contains details of a KML node refresh status changed event
 *
 * @param eventTarget  The [KmlNode] that changed.
 * @param refreshStatus The refresh status of the node.
 */
public data class KmlDatasetKmlNodeRefreshStatusChanged(
    public val eventTarget: KmlNode,
    public val refreshStatus: KmlRefreshStatus
)
