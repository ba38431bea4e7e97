/*
 * Wraps a core multi-value parameter, which holds a list of other parameters whose element type is
 * declared once for the whole list. The public constructor turns the public type and the given
 * parameters into their core forms before the core object is built. Later reads go back to that
 * core object: the type is mapped to its public singleton, and the values are wrapped as a public
 * list.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGeoprocessingMultiValue
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

public class GeoprocessingMultiValue internal constructor(internal val coreGeoprocessingMultiValue: CoreGeoprocessingMultiValue) : GeoprocessingParameter(coreGeoprocessingMultiValue) {

    /**
     * The values default to an empty list. They are packed into a core vector tagged with the
     * GEOPROCESSINGPARAMETER element type, so that vector holds only parameters.
     */
    public constructor(geoprocessingParameterType: GeoprocessingParameterType, values: Iterable<GeoprocessingParameter> = emptyList()) : this(
        coreGeoprocessingMultiValue = CoreGeoprocessingMultiValue(geoprocessingParameterType.coreGeoprocessingParameterType,values.createCoreVector(CoreElementType.GEOPROCESSINGPARAMETER))
    )

    public val valueParameterType: GeoprocessingParameterType
        get() = coreGeoprocessingMultiValue.valueParameterType.let { GeoprocessingParameterType.Factory.convertToPublic(it) }

    /**
     * Stays uninitialized until values is first read, which is why the getter checks isInitialized
     * instead of testing for null.
     */
    private lateinit var _values: MutableListImpl<GeoprocessingParameter>

    // The core vector is wrapped on first access and the wrapper is reused afterwards.
    public val values: List<GeoprocessingParameter>
        get() {
            if (!::_values.isInitialized) {
                _values = coreGeoprocessingMultiValue.values.convertToPublic<GeoprocessingParameter>()
            }
            return _values
        }

    /**
     * Builds a wrapper around an existing core object through the internal constructor, for
     * internal code that receives core objects.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingMultiValue,GeoprocessingMultiValue>(::GeoprocessingMultiValue)
}
