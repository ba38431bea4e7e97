package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreGeometricEffect

/**
 * Base class for geometric effects.
 */
public sealed class GeometricEffect(
    internal val coreGeometricEffect: CoreGeometricEffect,
) {
    /**
     * Returns a clone of this geometric effect object.
     */
    public abstract fun clone(): GeometricEffect

    /**
     * Determines whether two geometric effects are identical by comparing their underlying core objects.
     *
     * @param other the object being compared to this one.
     * @return true if the other object is the same geometric effect; false otherwise.
     */
    public override fun equals(other: Any?): Boolean {
        // Two different wrappers are equal when they wrap equal core effects, not only when they
        // are the same instance.
        return (other is GeometricEffect) && coreGeometricEffect == other.coreGeometricEffect
    }

    /**
     * Returns the object type of this GeometricEffect.
     */
    internal val objectType: GeometricEffectType
        get() = GeometricEffectType.Factory.convertToPublic(coreGeometricEffect.objectType)

    /**
     * Gets the hash code for this object.
     */
    public override fun hashCode(): Int {
        // The hash comes from the core object, as equals does, so equal wrappers give equal hash
        // codes.
        return coreGeometricEffect.hash.toInt()
    }

    public object Factory : GeometricEffectFactory()
}
