package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHistogramEqualizationStretchParameters
import com.sytenix.internal.jni.CoreMinMaxStretchParameters
import com.sytenix.internal.jni.CorePercentClipStretchParameters
import com.sytenix.internal.jni.CoreStandardDeviationStretchParameters
import com.sytenix.internal.jni.CoreStretchParameters
import com.sytenix.internal.jni.CoreStretchParametersType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [StretchParameters] objects from [CoreStretchParameters] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
internal open class StretchParametersFactory : ArcGISFactory<CoreStretchParameters, StretchParameters>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreStretchParameters?): StretchParameters? {
        var stretchParameters: StretchParameters? = null
        coreObject?.let {
            stretchParameters = when (it.objectType) {
                CoreStretchParametersType.HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS -> HistogramEqualizationStretchParameters.Factory.convertToPublic(it as CoreHistogramEqualizationStretchParameters)!!
                CoreStretchParametersType.MINMAXSTRETCHPARAMETERS -> MinMaxStretchParameters.Factory.convertToPublic(it as CoreMinMaxStretchParameters)!!
                CoreStretchParametersType.PERCENTCLIPSTRETCHPARAMETERS -> PercentClipStretchParameters.Factory.convertToPublic(it as CorePercentClipStretchParameters)!!
                CoreStretchParametersType.STANDARDDEVIATIONSTRETCHPARAMETERS -> StandardDeviationStretchParameters.Factory.convertToPublic(it as CoreStandardDeviationStretchParameters)!!
                else -> null
            }
        }
        return stretchParameters
    }
}
