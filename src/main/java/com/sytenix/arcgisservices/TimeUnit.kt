package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeUnit

/**
 * Represents a time unit for capturing a temporal range.
 */
public sealed class TimeUnit private constructor(internal val coreTimeUnit: CoreTimeUnit) {

    /**
     * Unknown or unspecified time duration.
     */
    public object Unknown : TimeUnit(CoreTimeUnit.UNKNOWN)

    /**
     * A century.
     */
    public object Centuries : TimeUnit(CoreTimeUnit.CENTURIES)

    /**
     * A day or 24 hours.
     */
    public object Days : TimeUnit(CoreTimeUnit.DAYS)

    /**
     * A period of ten years.
     */
    public object Decades : TimeUnit(CoreTimeUnit.DECADES)

    /**
     * An hour or 60 minutes.
     */
    public object Hours : TimeUnit(CoreTimeUnit.HOURS)

    /**
     * A millisecond or 1/1000 of a second.
     */
    public object Milliseconds : TimeUnit(CoreTimeUnit.MILLISECONDS)

    /**
     * A minute or 60 seconds.
     */
    public object Minutes : TimeUnit(CoreTimeUnit.MINUTES)

    /**
     * An average month.
     *
     * Approximates to 30.4 days.
     */
    public object Months : TimeUnit(CoreTimeUnit.MONTHS)

    /**
     * A second or 1/60 of a minute.
     */
    public object Seconds : TimeUnit(CoreTimeUnit.SECONDS)

    /**
     * A week or seven days.
     */
    public object Weeks : TimeUnit(CoreTimeUnit.WEEKS)

    /**
     * An average solar year or 365.2422 days.
     */
    public object Years : TimeUnit(CoreTimeUnit.YEARS)

    /**
     * Converts [CoreTimeUnit] to [TimeUnit].
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public object Factory {
        /**
         * This is the inverse of the coreTimeUnit property. Mapping a unit to core and back yields
         * the same object, for example Weeks to WEEKS and back to Weeks.
         */
        public fun convertToPublic(coreTimeUnit: CoreTimeUnit): TimeUnit {
            // The when is exhaustive over CoreTimeUnit with no else branch. Adding a core unit
            // forces a matching object and branch here. Each branch returns a singleton, so
            // results can be compared with ===.
            return when (coreTimeUnit) {
                CoreTimeUnit.UNKNOWN -> Unknown
                CoreTimeUnit.CENTURIES -> Centuries
                CoreTimeUnit.DAYS -> Days
                CoreTimeUnit.DECADES -> Decades
                CoreTimeUnit.HOURS -> Hours
                CoreTimeUnit.MILLISECONDS -> Milliseconds
                CoreTimeUnit.MINUTES -> Minutes
                CoreTimeUnit.MONTHS -> Months
                CoreTimeUnit.SECONDS -> Seconds
                CoreTimeUnit.WEEKS -> Weeks
                CoreTimeUnit.YEARS -> Years
            }
        }
    }
}
