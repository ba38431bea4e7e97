/*
 * Represents the type of a native geometric effect as one of two singletons; GeometricEffect's
 * objectType passes the native type through this factory to get the matching singleton.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreGeometricEffectType

/**
 * The type of a geometric effect.
 */
/* ktlint-disable it/require-kdoc */
public sealed class GeometricEffectType(
    internal val coreGeometricEffectType: CoreGeometricEffectType,
) {
    public object Unknown : GeometricEffectType(CoreGeometricEffectType.UNKNOWN)

    public object DashGeometricEffect : GeometricEffectType(CoreGeometricEffectType.DASHGEOMETRICEFFECT)

    internal object Factory {
        fun convertToPublic(coreGeometricEffectType: CoreGeometricEffectType): GeometricEffectType {
            // Every call hands back the same shared object, so results can be compared with ===.
            return when (coreGeometricEffectType) {
                CoreGeometricEffectType.UNKNOWN -> Unknown
                CoreGeometricEffectType.DASHGEOMETRICEFFECT -> DashGeometricEffect
            }
        }
    }
}
