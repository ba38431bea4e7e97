/*
 * Wraps a core scale display filter definition. The Iterable constructor copies the given filters
 * into a core vector of the scale-range-display-filter element type and builds the core definition
 * from it. The filters list is built from the core collection on first read, and that same list is
 * returned afterwards.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreScaleDisplayFilterDefinition
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [DisplayFilterDefinition] that contains [ScaleRangeDisplayFilter]s.
 */
public class ScaleDisplayFilterDefinition(
    internal val coreScaleDisplayFilterDefinition: CoreScaleDisplayFilterDefinition
) : DisplayFilterDefinition(coreScaleDisplayFilterDefinition) {

    /**
     * Creates a [ScaleDisplayFilterDefinition] with the given [ScaleRangeDisplayFilter]s.
     */
    public constructor(filters: Iterable<ScaleRangeDisplayFilter>) : this(
        CoreScaleDisplayFilterDefinition(
            createCoreVector(filters, CoreElementType.SCALERANGEDISPLAYFILTER)
        )
    )

    /**
     * The collection of [ScaleRangeDisplayFilter]s contained within the definition.
     */
    private lateinit var _filters: MutableListImpl<ScaleRangeDisplayFilter>
    public val filters: MutableList<ScaleRangeDisplayFilter>
        get() {
            return if (::_filters.isInitialized) {
                _filters
            } else {
                // Only the first read converts the core filter collection into a mutable public
                // list, and later reads return the same instance.
                _filters = coreScaleDisplayFilterDefinition.filters.convertToPublic()
                _filters
            }
        }

    @Suppress("OVERRIDE_BY_INLINE")
    public object Factory :
        WrappingFactory<CoreScaleDisplayFilterDefinition, ScaleDisplayFilterDefinition>(
            ::ScaleDisplayFilterDefinition
        )
}
