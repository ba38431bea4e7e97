package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDashGeometricEffect
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geometric effect that changes the gap-size and length of dashes of a line or polygon outline.
 */
class DashGeometricEffect(
    internal val coreDashGeometricEffect: CoreDashGeometricEffect,
) : GeometricEffect(
    coreDashGeometricEffect

) {

    /**
     * Set on first read and reused afterwards. Values alternate dash size and gap size, stored as
     * FLOAT64 elements. For example, 5.0 and 3.0 draw dashes of 5 separated by gaps of 3.
     */
    private var _dashTemplate: MutableListImpl<Double>? = null

    /**
     * Initializes a [DashGeometricEffect] with the given dash template.
     *
     * @param dashTemplate describes the pattern of dash lines as a list of numbers, where
     * each number represents a size. The first number represents the size of the first dash,
     * and the second number represents the gap between it and the next dash.
     */
    constructor(
        dashTemplate: Iterable<Double> = emptyList()
    ) : this(
        CoreDashGeometricEffect(
            dashTemplate.createCoreVector(CoreElementType.FLOAT64)
        )
    )

    final override fun clone(): DashGeometricEffect {
        return Factory.convertToPublic(coreDashGeometricEffect.clone() as CoreDashGeometricEffect)!!
    }

    /**
     * The dash template of this effect.
     */
    val dashTemplate: List<Double>
        get() = _dashTemplate ?: coreDashGeometricEffect.dashTemplate.convertToPublic<Double>()
            .also { _dashTemplate = it }

    /**
     * This uses WrappingFactory, not the caching one, and construction registers nothing with it.
     */
    object Factory : WrappingFactory<CoreDashGeometricEffect, DashGeometricEffect>(
        { DashGeometricEffect(it) }
    )
}
