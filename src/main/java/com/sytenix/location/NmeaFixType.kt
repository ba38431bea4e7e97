package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEAFixType

/**
 * A sealed class representing the fix types or the quality of the GNSS data.
 */
public sealed class NmeaFixType(internal val coreNmeaFixType: CoreNMEAFixType) {

    /**
     * The receiver does not have a position solution.
     */
    public object Invalid : NmeaFixType(CoreNMEAFixType.INVALID)

    /**
     * Standard GNSS fix.
     */
    public object Standard : NmeaFixType(CoreNMEAFixType.STANDARD)

    /**
     * Differential GPS fix.
     */
    public object Dgps : NmeaFixType(CoreNMEAFixType.DGPS)

    /**
     * Precise Positioning Service fix.
     */
    public object Pps : NmeaFixType(CoreNMEAFixType.PPS)

    /**
     * Real Time Kinematic fix.
     */
    public object Rtk : NmeaFixType(CoreNMEAFixType.RTK)

    /**
     * Float Real Time Kinematic fix.
     */
    public object Frtk : NmeaFixType(CoreNMEAFixType.FRTK)

    /**
     * Estimated (dead reckoning) mode.
     */
    public object Estimated : NmeaFixType(CoreNMEAFixType.ESTIMATED)

    /**
     * Manual input mode.
     */
    public object Manual : NmeaFixType(CoreNMEAFixType.MANUAL)

    /**
     * Simulator mode.
     */
    public object Simulation : NmeaFixType(CoreNMEAFixType.SIMULATION)

    /**
     * Converts the core fix type into its public object, with one object per core constant.
     */
    internal object Factory {
        fun convertToPublic(coreNmeaFixType: CoreNMEAFixType): NmeaFixType {
            // There is no else branch, so a new CoreNMEAFixType constant stops compilation until
            // it is mapped here.
            return when (coreNmeaFixType) {
                // INVALID is an ordinary mapped value, not an error. It means the receiver has no
                // position solution and is returned like any other fix type.
                CoreNMEAFixType.INVALID -> Invalid
                CoreNMEAFixType.STANDARD -> Standard
                CoreNMEAFixType.DGPS -> Dgps
                CoreNMEAFixType.PPS -> Pps
                CoreNMEAFixType.RTK -> Rtk
                CoreNMEAFixType.FRTK -> Frtk
                CoreNMEAFixType.ESTIMATED -> Estimated
                CoreNMEAFixType.MANUAL -> Manual
                CoreNMEAFixType.SIMULATION -> Simulation
            }
        }
    }
}
