package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAGNSSSystem

/**
 * A sealed class representing the different types of GNSS systems.
 */
public sealed class NmeaGnssSystem(internal val coreNmeagnssSystem: CoreNMEAGNSSSystem) {

    /**
     * The GNSS system is unknown.
     */
    public object Unknown : NmeaGnssSystem(CoreNMEAGNSSSystem.UNKNOWN)

    /**
     * The Global Positioning System (GPS).
     */
    public object Gps : NmeaGnssSystem(CoreNMEAGNSSSystem.GPS)

    /**
     * The GNSS system named GLONASS.
     */
    public object Glonass : NmeaGnssSystem(CoreNMEAGNSSSystem.GLONASS)

    /**
     * The GNSS system named Galileo.
     */
    public object Galileo : NmeaGnssSystem(CoreNMEAGNSSSystem.GALILEO)

    /**
     * The GNSS system named BeiDou.
     */
    public object Bds : NmeaGnssSystem(CoreNMEAGNSSSystem.BDS)

    /**
     * Quasi-Zenith Satellite System can augment systems like GPS in Asia.
     */
    public object Qzss : NmeaGnssSystem(CoreNMEAGNSSSystem.QZSS)

    /**
     * The GNSS system named NavIC by India.
     */
    public object NavIc : NmeaGnssSystem(CoreNMEAGNSSSystem.NAVIC)

    /**
     * Returns the public singleton for a core GNSS system, so results can be compared by identity.
     */
    internal object Factory {
        fun convertToPublic(coreNmeagnssSystem: CoreNMEAGNSSSystem): NmeaGnssSystem {
            // This is exhaustive over CoreNMEAGNSSSystem without an else branch, so any new
            // constant must be mapped here to compile.
            return when (coreNmeagnssSystem) {
                // UNKNOWN is matched explicitly as a regular result. It is not a fallback for
                // unrecognized values.
                CoreNMEAGNSSSystem.UNKNOWN -> Unknown
                CoreNMEAGNSSSystem.GPS -> Gps
                CoreNMEAGNSSSystem.GLONASS -> Glonass
                CoreNMEAGNSSSystem.GALILEO -> Galileo
                CoreNMEAGNSSSystem.BDS -> Bds
                CoreNMEAGNSSSystem.QZSS -> Qzss
                CoreNMEAGNSSSystem.NAVIC -> NavIc
            }
        }
    }
}
