package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreGeoprocessingDate
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents a date value for use in GeoprocessingParameters.
 * Allows for updating (setting) and reading of the [Instant] value.
 */
public class GeoprocessingDate internal constructor(
    internal val coreGeoprocessingDate: CoreGeoprocessingDate
) :
    GeoprocessingParameter(coreGeoprocessingDate) {

    /**
     * Holds the converted value. Null means the core object has not been read yet.
     */
    private var _value: Instant? = null

    public constructor() : this(CoreGeoprocessingDate()) {}

    /**
     * Seeds the cache so the first read needs no conversion back from the core date.
     */
    public constructor(value: Instant) : this(CoreGeoprocessingDate(value.getCoreDateTime())) {
        _value = value
    }

    /**
     * Gets and sets the date value. The value read from the core object is cached.
     */
    public var value: Instant
        get()  {
            // Only the first read converts from the core object. Later reads return the cached
            // Instant.
            if (_value == null)
                _value = coreGeoprocessingDate.getValue().getInstant()
            return _value as Instant
        }
        set(value) {
            // The cache and the core object are set together, so the next read returns this value.
            this._value = value
            coreGeoprocessingDate.setValue(value.getCoreDateTime())
        }

    internal object Factory : WrappingFactory<CoreGeoprocessingDate, GeoprocessingDate>(::GeoprocessingDate)
}
