package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreScaleRangeDisplayFilter
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A [DisplayFilter] with a name, a where clause and a scale range given by [minScale] and [maxScale].
 */
public class ScaleRangeDisplayFilter(
    internal val coreScaleRangeDisplayFilter: CoreScaleRangeDisplayFilter,
    addToCache: Boolean
) : DisplayFilter(coreScaleRangeDisplayFilter, false) {

    init {
        if (addToCache) {
            // Registers this instance with this class's Factory, so lookups of the same core
            // filter return it.
            Factory.cache(coreScaleRangeDisplayFilter, this)
        }
    }

    /**
     * Creates a [ScaleRangeDisplayFilter] with given [name] and `whereClause`.
     * A missing, negative or NaN scale is stored as 0.0.
     */
    public constructor(
        name: String,
        whereClause: String,
        minScale: Double? = null,
        maxScale: Double? = null
    ) : this(
        CoreScaleRangeDisplayFilter(
            name,
            whereClause,
            if (minScale != null && !minScale.isNaN() && minScale >= 0.0) minScale else 0.0,
            if (maxScale != null && !maxScale.isNaN() && maxScale >= 0.0) maxScale else 0.0
        ),
        true
    )

    /**
     * The minimum scale of the filter; `null` when the stored scale is not positive or is NaN.
     */
    public var minScale: Double?
        get() = if (!coreScaleRangeDisplayFilter.minScale.lte(0.0) && !coreScaleRangeDisplayFilter.minScale.isNaN()) coreScaleRangeDisplayFilter.minScale else null
        set(value) {
            // Null, NaN and negative values become 0.0, and the getter treats 0.0 as unset.
            // Setting -1.0 reads back as null, while 2500.0 reads back as 2500.0.
            coreScaleRangeDisplayFilter.setMinScale(if (value != null && !value.isNaN() && value >= 0.0) value else 0.0)
        }

    /**
     * The maximum scale of the filter; `null` when the stored scale is not positive or is NaN.
     */
    public var maxScale: Double?
        get() = if (!coreScaleRangeDisplayFilter.maxScale.lte(0.0) && !coreScaleRangeDisplayFilter.maxScale.isNaN()) coreScaleRangeDisplayFilter.maxScale else null
        set(value) {
            // The same rule as minScale applies: anything that is not a non-negative number is
            // stored as 0.0 and read back as null.
            coreScaleRangeDisplayFilter.setMaxScale(if (value != null && !value.isNaN() && value >= 0.0) value else 0.0)
        }

    @Suppress("OVERRIDE_BY_INLINE")
    public object Factory :
        WrapperCachingFactory<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter>(
            ::ScaleRangeDisplayFilter
        )
}
