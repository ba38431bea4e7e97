package com.sytenix.location

import com.sytenix.internal.jni.CoreNMEASatelliteInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * NmeaSatelliteInfo holds information about a GPS Satellite.
 */
public class NmeaSatelliteInfo internal constructor(
    internal val coreNmeaSatelliteInfo: CoreNMEASatelliteInfo
) {

    /**
     * The azimuth of this satellite.
     */
    public val azimuth: Double
        get() = coreNmeaSatelliteInfo.azimuth

    /**
     * The elevation of this satellite.
     */
    public val elevation: Double
        get() = coreNmeaSatelliteInfo.elevation

    /**
     * Id of this satellite.
     */
    public val id: Int
        get() = coreNmeaSatelliteInfo.id

    /**
     *  Whether this satellite is used for position fix.
     */
    public val inUse: Boolean
        get() = coreNmeaSatelliteInfo.inUse

    /**
     * [system] of this satellite.
     */
    public val system: NmeaGnssSystem
        get() = NmeaGnssSystem.Factory.convertToPublic(coreNmeaSatelliteInfo.system)

    /**
     * Wraps a core satellite info. Every property reads through to the core object on each access,
     * and nothing is cached here.
     */
    internal object Factory : WrappingFactory<CoreNMEASatelliteInfo, NmeaSatelliteInfo>(::NmeaSatelliteInfo)
}
