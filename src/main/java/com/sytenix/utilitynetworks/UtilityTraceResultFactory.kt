/*
 * Converts a core trace result into the public element, function or geometry result by its
 * object-type tag, downcasting the object and delegating to that subtype's factory.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityElementTraceResult
import com.sytenix.internal.jni.CoreUtilityFunctionTraceResult
import com.sytenix.internal.jni.CoreUtilityGeometryTraceResult
import com.sytenix.internal.jni.CoreUtilityTraceResult
import com.sytenix.internal.jni.CoreUtilityTraceResultObjectType
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [UtilityTraceResult] subclass that matches the core object's type.
 */
internal open class UtilityTraceResultFactory : ArcGISFactory<CoreUtilityTraceResult, UtilityTraceResult>() {
    override fun convertToPublic(coreObject: CoreUtilityTraceResult?): UtilityTraceResult? {
        // Null input short-circuits to null. Any other input yields a wrapper, or throws
        // ClassCastException when class and tag disagree, or throws when a sub-factory returns
        // null.
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                // The tags come from CoreUtilityTraceResultObjectType, an enum separate from the
                // one the condition factories switch on.
                CoreUtilityTraceResultObjectType.UTILITYELEMENTTRACERESULT -> UtilityElementTraceResult.Factory.convertToPublic(it as CoreUtilityElementTraceResult)!!
                CoreUtilityTraceResultObjectType.UTILITYFUNCTIONTRACERESULT -> UtilityFunctionTraceResult.Factory.convertToPublic(it as CoreUtilityFunctionTraceResult)!!
                CoreUtilityTraceResultObjectType.UTILITYGEOMETRYTRACERESULT -> UtilityGeometryTraceResult.Factory.convertToPublic(it as CoreUtilityGeometryTraceResult)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
