package com.sytenix.mapping.layers

/**
 * A layer whose content can be refreshed from its source at an interval.
 */
public interface Refreshable {
    /**
     * The interval, in milliseconds, at which the content is refreshed; null when it is never
     * refreshed.
     */
    public var refreshInterval: Long?
}
