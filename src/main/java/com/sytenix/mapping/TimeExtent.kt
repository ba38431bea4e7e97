package com.sytenix.mapping

import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreTimeExtent
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A time extent in the time domain.
 */
public class TimeExtent internal constructor(internal val coreTimeExtent: CoreTimeExtent) {
    /**
     * Creates a time extent with the given [Instant] value.
     */
    public constructor(timeInstant: Instant?) : this(
        CoreTimeExtent(timeInstant?.getCoreDateTime())
    )

    /**
     * Creates a time extent with the given start and end [Instant] values. Either of them may be
     * `null`.
     */
    public constructor(startTime: Instant?, endTime: Instant?) : this(
        CoreTimeExtent(startTime?.getCoreDateTime(), endTime?.getCoreDateTime())
    ) {
        // This body runs after the property initializers, so these values are not overwritten by
        // the null defaults. Seeding the cache means the getters return the caller's own Instant
        // objects.
        _startTime = startTime
        _endTime = endTime
    }

    private var _endTime: Instant? = null

    /**
     * The end time of this [TimeExtent]. Returns `null` if the [TimeExtent] has no end time.
     */
    public val endTime: Instant?
        get() {
            // A null is never cached, so an extent with no end time asks the core again on each
            // read.
            if (_endTime == null) {
                _endTime = coreTimeExtent.endTime?.getInstant()
            }
            return _endTime
        }

    private var _startTime: Instant? = null

    /**
     * The start time of this [TimeExtent]. Returns `null` if the [TimeExtent] has no start time.
     */
    public val startTime: Instant?
        get() {
            // The single-instant constructor leaves this unset, so the first read converts from
            // the core value.
            if (_startTime == null) {
                _startTime = coreTimeExtent.startTime?.getInstant()
            }
            return _startTime
        }

    internal object Factory : WrappingFactory<CoreTimeExtent, TimeExtent>(::TimeExtent)
}
