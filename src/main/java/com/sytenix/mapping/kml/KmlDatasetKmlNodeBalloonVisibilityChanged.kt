package com.sytenix.mapping.kml

/**
 * Contains details of a KML node balloon visibility changed event
 *
 * @param eventTarget  The [KmlNode] that changed.
 * @param balloonVisibility The visibility of the balloon.
 */
public data class KmlDatasetKmlNodeBalloonVisibilityChanged(
    public val eventTarget: KmlNode,
    public val balloonVisibility: Boolean
)
