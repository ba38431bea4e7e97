/*
 * Turns a core fence-parameters object into its public wrapper: it switches on objectType, casts
 * to the matching core subtype and hands it to that subclass's Factory, while a null input returns
 * null before any check.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFeatureFenceParameters
import com.sytenix.internal.jni.CoreFenceParameters
import com.sytenix.internal.jni.CoreFenceParametersType
import com.sytenix.internal.jni.CoreGraphicFenceParameters
import com.sytenix.internal.jni.CoreGraphicsOverlayFenceParameters
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [FenceParameters] subclass that matches the core object's type.
 */
internal open class FenceParametersFactory : ArcGISFactory<CoreFenceParameters, FenceParameters>() {
    override fun convertToPublic(coreObject: CoreFenceParameters?): FenceParameters? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                // The !! means a subclass factory returning null for a non-null input throws
                // NullPointerException here, so non-null input yields a non-null wrapper or an
                // exception, never null.
                CoreFenceParametersType.GRAPHICFENCEPARAMETERS -> GraphicFenceParameters.Factory.convertToPublic(it as CoreGraphicFenceParameters)!!
                CoreFenceParametersType.FEATUREFENCEPARAMETERS -> FeatureFenceParameters.Factory.convertToPublic(it as CoreFeatureFenceParameters)!!
                CoreFenceParametersType.GRAPHICSOVERLAYFENCEPARAMETERS -> GraphicsOverlayFenceParameters.Factory.convertToPublic(it as CoreGraphicsOverlayFenceParameters)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
