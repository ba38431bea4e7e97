package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreFullTimeExtentChangedCallbackListener
import com.sytenix.internal.jni.CoreTimeAware
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Implements the [TimeAware] interface for querying data about a time-aware object.
 */
internal class TimeAwareImpl(
    internal val coreTimeAware: CoreTimeAware
) : TimeAware {

    override val supportsTimeFiltering: Boolean
        get() = coreTimeAware.supportsTimeFiltering

    /**
     * The core extent is read once here as the starting value. Later changes arrive only through
     * the callback registered below.
     */
    private val _fullTimeExtent = MutableStateFlow(TimeExtent.Factory.convertToPublic(coreTimeAware.fullTimeExtent))
    override val fullTimeExtent: StateFlow<TimeExtent?> = _fullTimeExtent.asStateFlow()

    // Pushes the core's new full time extent into the state flow whenever it changes.
    private val fullTimeExtentChangedCallbackListener = CoreFullTimeExtentChangedCallbackListener {
        _fullTimeExtent.value = TimeExtent.Factory.convertToPublic(coreTimeAware.fullTimeExtent)
    }

    /**
     * This init block must stay below the listener property. Initializers run in declaration
     * order, so moving it up would register the listener before it is assigned.
     */
    init {
        coreTimeAware.setFullTimeExtentChangedCallback(fullTimeExtentChangedCallbackListener)
    }

    /**
     * Cache for timeInterval. It is filled on the first read and never refreshed, because the
     * interval has no setter here.
     */
    private var _timeInterval: TimeValue? = null

    /**
     * The time interval indicating the interval used for time filtering.
     */
    override val timeInterval: TimeValue
        get() = _timeInterval ?: TimeValue.Factory.convertToPublic(coreTimeAware.timeInterval)!!.also { _timeInterval = it }

    /**
     * Cache for timeOffset. If the core offset converts to null, the cache stays null and every
     * read goes back to the core.
     */
    private var _timeOffset: TimeValue? = null

    /**
     * The time value offset used for time filtering. The time offset value can be set to a value such that the original time extent
     * [fullTimeExtent] can be shifted backward in time or forward in time.
     */
    override var timeOffset: TimeValue?
        get() = _timeOffset ?: TimeValue.Factory.convertToPublic(coreTimeAware.timeOffset).also { _timeOffset = it }
        set(value) {
            // The cache and the core are set together, so reads return the new value at once.
            // Setting null passes null to the core.
            _timeOffset = value
            coreTimeAware.setTimeOffset(value?.coreTimeValue)
        }

    /** Indicates whether time filtering is enabled. */
    override var isTimeFilteringEnabled: Boolean
        get() = coreTimeAware.isTimeFilteringEnabled
        set(value) {
            // Not cached. Every read and write goes straight to the core object.
            coreTimeAware.setIsTimeFilteringEnabled(value)
        }
}
