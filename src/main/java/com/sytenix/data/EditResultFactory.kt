package com.sytenix.data

import com.sytenix.internal.jni.CoreEditResult
import com.sytenix.internal.jni.CoreEditResultType
import com.sytenix.internal.jni.CoreFeatureEditResult
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [EditResult] subclass that matches the core object's type.
 */
internal open class EditResultFactory : ArcGISFactory<CoreEditResult, EditResult>() {
    override fun convertToPublic(coreObject: CoreEditResult?): EditResult? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                CoreEditResultType.FEATUREEDITRESULT -> FeatureEditResult.Factory.convertToPublic(it as CoreFeatureEditResult)!!
                CoreEditResultType.EDITRESULT -> EditResultImpl(it)
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
