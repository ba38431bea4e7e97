package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeReference
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a time reference for the coordinate system of the data.
 */
public class TimeReference
/**
 * Only the internal constructor exists, so instances are built from a CoreTimeReference, for
 * example through Factory.
 */
internal constructor(internal val coreTimeReference: CoreTimeReference) {

    /**
     * Indicates whether time zone is common and follows daylight savings.
     */
    public val respectsDaylightSavings: Boolean
        get() = coreTimeReference.respectsDaylightSavings

    /**
     * The time zone in which the time will be displayed.
     *
     * **Examples**
     *
     * ```
     * Atlantic/Reykjavik
     * Etc/UTC
     * EST
     * GMT+03:00
     * Pacific/Ponape
     * Europe/Berlin
     * GMT-08:00
     * PST
     * UTC
     * ```
     */
    public val timeZone: String
        get() = coreTimeReference.timeZone

    // Wraps an existing CoreTimeReference. Both properties read through to the core on every
    // access.
    public object Factory : WrappingFactory<CoreTimeReference, TimeReference>(::TimeReference)
}
