package com.sytenix.mapping.view

/**
 * Options that decide which user interactions a [GeoView] responds to.
 */
public interface InteractionOptions {
    public var isEnabled: Boolean
    public var zoomFactor: Double
    public var isFlingEnabled: Boolean
    public var isPanEnabled: Boolean
    public var isZoomEnabled: Boolean
    public var isRotateEnabled: Boolean
}
