package com.sytenix.mapping

import com.sytenix.arcgisservices.TimeUnit
import com.sytenix.internal.jni.CoreTimeValue
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A length of time with respect to some [TimeUnit].
 */
public class TimeValue internal constructor(internal val coreTimeValue: CoreTimeValue) {
    /**
     * Constructor which initializes the associated [duration] and time [unit].
     */
    public constructor(duration: Double, unit: TimeUnit) : this(
        CoreTimeValue(duration, unit.coreTimeUnit)
    )

    /**
     * The floating point duration associated with the [TimeValue].
     */
    public val duration: Double
        get() = coreTimeValue.duration
    /**
     * The [TimeUnit] associated with the [TimeValue].
     */
    public val unit: TimeUnit
        get() = TimeUnit.Factory.convertToPublic(coreTimeValue.unit)

    /**
     * Wraps existing core time values through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreTimeValue, TimeValue>(::TimeValue)
}
