package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDashGeometricEffect
import com.sytenix.internal.jni.CoreGeometricEffect
import com.sytenix.internal.jni.CoreGeometricEffectType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [GeometricEffect] objects from [CoreGeometricEffect] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class GeometricEffectFactory : ArcGISFactory<CoreGeometricEffect, GeometricEffect>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreGeometricEffect?): GeometricEffect? {
        var geometricEffect: GeometricEffect? = null
        coreObject?.let {
            geometricEffect = when (it.objectType) {
                CoreGeometricEffectType.DASHGEOMETRICEFFECT -> DashGeometricEffect.Factory.convertToPublic(it as CoreDashGeometricEffect)!!
                else -> null
            }
        }
        return geometricEffect
    }
}
