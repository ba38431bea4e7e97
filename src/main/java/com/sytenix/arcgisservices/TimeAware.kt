package com.sytenix.arcgisservices

import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import kotlinx.coroutines.flow.StateFlow

/**
 * Represents how time data is tracked on a service.
 */
public interface TimeAware {
    /** A time extent that defines the full time extent of the data. */
    public val fullTimeExtent: StateFlow<TimeExtent?>

    /** Indicates whether time filtering is enabled. */
    public var isTimeFilteringEnabled: Boolean

    /** A time value indicating the interval used for time filtering. */
    public val timeInterval: TimeValue

    /** A time value indicating the offset used for time filtering. */
    public var timeOffset: TimeValue?

    /** True if the data source supports time filtering. False otherwise. */
    public val supportsTimeFiltering: Boolean
}
