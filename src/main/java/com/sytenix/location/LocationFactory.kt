package com.sytenix.location

import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.jni.CoreLocationType
import com.sytenix.internal.jni.CoreNMEALocation
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Wraps a core location as a [NmeaLocation] when it is one, else as a [LocationImpl]; null gives
 * null.
 */
internal open class LocationFactory : ArcGISFactory<CoreLocation, Location>() {
    override fun convertToPublic(coreObject: CoreLocation?): Location? = when (coreObject?.objectType) {
        null -> null
        CoreLocationType.NMEALOCATION -> NmeaLocation.Factory.convertToPublic(coreObject as CoreNMEALocation)
        else -> LocationImpl(coreObject)
    }
}
