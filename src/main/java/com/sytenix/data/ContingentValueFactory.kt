/*
 * Wraps a core contingent value in the public coded, range, null or any value class that its
 * objectType names. The core object goes to that class's Factory.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentAnyValue
import com.sytenix.internal.jni.CoreContingentCodedValue
import com.sytenix.internal.jni.CoreContingentNullValue
import com.sytenix.internal.jni.CoreContingentRangeValue
import com.sytenix.internal.jni.CoreContingentValue
import com.sytenix.internal.jni.CoreContingentValueType
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [ContingentValue] subclass that matches the core object's type.
 */
internal open class ContingentValueFactory : ArcGISFactory<CoreContingentValue, ContingentValue>() {
    /**
     * Null in gives null out. Any other input returns a wrapper or throws, since every branch
     * asserts its Factory's result with !!.
     */
    override fun convertToPublic(coreObject: CoreContingentValue?): ContingentValue? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                // The cast after matching objectType trusts the core's type tag. A tag that
                // disagrees with the object's class fails with ClassCastException.
                CoreContingentValueType.CONTINGENTCODEDVALUE -> ContingentCodedValue.Factory.convertToPublic(it as CoreContingentCodedValue)!!
                CoreContingentValueType.CONTINGENTRANGEVALUE -> ContingentRangeValue.Factory.convertToPublic(it as CoreContingentRangeValue)!!
                CoreContingentValueType.CONTINGENTNULLVALUE -> ContingentNullValue.Factory.convertToPublic(it as CoreContingentNullValue)!!
                CoreContingentValueType.CONTINGENTANYVALUE -> ContingentAnyValue.Factory.convertToPublic(it as CoreContingentAnyValue)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
