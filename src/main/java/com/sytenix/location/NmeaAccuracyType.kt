package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAAccuracyType

/**
 * A sealed class representing the types of [NmeaLocation.horizontalAccuracy] and
 * [NmeaLocation.verticalAccuracy].
 */
public sealed class NmeaAccuracyType(internal val coreNmeaAccuracyType: CoreNMEAAccuracyType) {

    /**
     * Specifies horizontalAccuracy and verticalAccuracy derived using the GST sentence ID.
     * Some GNSS devices may only provide the $GST messages intermittently.
     *
     * If $GST messages appear only intermittently during tracking, accuracy data from the most
     * recent valid $GST sentence is applied to all subsequent position fixes until updated data
     * is received. If no $GST message is received, accuracy for the standard deviation is unknown.
     */
    public object Gst : NmeaAccuracyType(CoreNMEAAccuracyType.GST)

    /**
     * Specifies horizontalAccuracy derived from GSA sentence IDs using Dilution of Precision (DOP).
     * If a $GSA message's fix mode indicates 2D-only, verticalAccuracy is unknown.
     */
    public object Gsa : NmeaAccuracyType(CoreNMEAAccuracyType.GSA)

    /**
     * Specifies horizontalAccuracy derived using the GGA sentence ID.
     */
    public object Gga : NmeaAccuracyType(CoreNMEAAccuracyType.GGA)

    /**
     * Maps a core NMEA accuracy type to one of three public objects. Unlike the other types here,
     * there is no Unknown object.
     */
    internal object Factory {
        fun convertToPublic(coreNmeaAccuracyType: CoreNMEAAccuracyType): NmeaAccuracyType {
            // The when covers exactly GST, GSA and GGA with no else branch. Any constant added to
            // the core enum therefore fails compilation here until it is given a public
            // counterpart.
            return when (coreNmeaAccuracyType) {
                CoreNMEAAccuracyType.GST -> Gst
                CoreNMEAAccuracyType.GSA -> Gsa
                CoreNMEAAccuracyType.GGA -> Gga
            }
        }

    }
}
