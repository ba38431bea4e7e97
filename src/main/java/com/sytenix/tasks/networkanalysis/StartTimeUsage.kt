package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreStartTimeUsage

/**
 * Indicates whether the start time represents the starting time for a route or the
 * required ending time.
 */
public sealed class StartTimeUsage private constructor(
    internal val coreStartTimeUsage: CoreStartTimeUsage
) {
    /**
     *  The start time represents the start of the route.
     */
    public object DepartureTime : StartTimeUsage(CoreStartTimeUsage.DEPARTURETIME)

    /**
     * The start time represents the end of the route.
     */
    public object ArrivalTime : StartTimeUsage(CoreStartTimeUsage.ARRIVALTIME)

    /**
     * A Factory to create a StartTimeUsage object.
     */
    internal object Factory {
        /**
         * Conversion function used to transform the Core value to a Public value.
         *
         * @param coreStartTimeUsage [CoreStartTimeUsage]
         * @return [StartTimeUsage]
         */
        fun convertToPublic(coreStartTimeUsage: CoreStartTimeUsage): StartTimeUsage {
            // This when has no else branch, so it must cover every CoreStartTimeUsage constant. A
            // new constant stops compiling here until it is mapped.
            return when (coreStartTimeUsage) {
                // Each case returns the singleton object, so callers can compare results by
                // identity or in a when.
                CoreStartTimeUsage.DEPARTURETIME -> DepartureTime
                CoreStartTimeUsage.ARRIVALTIME -> ArrivalTime
            }
        }
    }
}
