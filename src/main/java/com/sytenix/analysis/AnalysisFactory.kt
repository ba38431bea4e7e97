/*
 * Turns a core analysis into the public wrapper for the type it reports, handing it to that
 * subclass's own Factory. The when checks objectType before casting, so each cast relies on the
 * core's type tag agreeing with the object's class.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysis
import com.sytenix.internal.jni.CoreAnalysisType
import com.sytenix.internal.jni.CoreGeoElementLineOfSight
import com.sytenix.internal.jni.CoreGeoElementViewshed
import com.sytenix.internal.jni.CoreLocationDistanceMeasurement
import com.sytenix.internal.jni.CoreLocationLineOfSight
import com.sytenix.internal.jni.CoreLocationViewshed
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [Analysis] subclass that matches the core object's type.
 */
public open class AnalysisFactory : ArcGISFactory<CoreAnalysis, Analysis>() {
    /**
     * A null core object yields null. A non-null one never yields null, because each branch either
     * asserts its result or throws.
     */
    override fun convertToPublic(coreObject: CoreAnalysis?): Analysis? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                // The !! turns a null result from a subclass Factory into a NullPointerException
                // instead of returning null for a real core object.
                CoreAnalysisType.LOCATIONVIEWSHED -> LocationViewshed.Factory.convertToPublic(it as CoreLocationViewshed)!!
                CoreAnalysisType.LOCATIONLINEOFSIGHT -> LocationLineOfSight.Factory.convertToPublic(it as CoreLocationLineOfSight)!!
                CoreAnalysisType.GEOELEMENTVIEWSHED -> GeoElementViewshed.Factory.convertToPublic(it as CoreGeoElementViewshed)!!
                CoreAnalysisType.GEOELEMENTLINEOFSIGHT -> GeoElementLineOfSight.Factory.convertToPublic(it as CoreGeoElementLineOfSight)!!
                CoreAnalysisType.LOCATIONDISTANCEMEASUREMENT -> LocationDistanceMeasurement.Factory.convertToPublic(it as CoreLocationDistanceMeasurement)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
