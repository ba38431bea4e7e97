package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolReferenceProperties
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Minimum and maximum scales of a symbol reference.
 *
 * Null, NaN and negative scales are stored as 0.0, and a stored value of 0.0 or less reads back as null.
 */
public class SymbolReferenceProperties internal constructor(
    internal val coreSymbolReferenceProperties: CoreSymbolReferenceProperties
) {

    /**
     * Null, NaN and negative inputs are stored as 0.0. For example, minScale = -5.0 is stored as
     * 0.0 and then reads back as null, the same as passing null.
     */
    public constructor(minScale: Double? = null, maxScale: Double? = null) : this(
        CoreSymbolReferenceProperties(
            if (minScale != null && !minScale.isNaN() && !(minScale < 0.0)) minScale else 0.0,
            if (maxScale != null && !maxScale.isNaN() && !(maxScale < 0.0)) maxScale else 0.0
        )
    )

    /**
     * The smallest scale value at which a symbol will appear. Setting to null value means there
     * is no minimum symbol view scale.
     */
    public var minScale: Double?
        get() = coreSymbolReferenceProperties.minScale.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) {
            // Uses the same clamping as the constructor. Setting 0.0 also reads back as null,
            // because the getter treats 0.0 or less as unset.
            coreSymbolReferenceProperties.minScale =
                if (value != null && !value.isNaN() && !(value < 0.0)) value else 0.0
        }

    /**
     * The largest scale value at which a symbol will appear. Setting to null value means there is
     * no maximum symbol view scale.
     */
    public var maxScale: Double?
        get() = coreSymbolReferenceProperties.maxScale.takeIf { !it.lte(0.0) && !it.isNaN() }
        set(value) {
            // Uses the same clamping as minScale, so null, NaN and negative values all become 0.0
            // and read back as null.
            coreSymbolReferenceProperties.maxScale =
                if (value != null && !value.isNaN() && !(value < 0.0)) value else 0.0
        }

    /**
     * Wraps an existing core object instead of building a new one, so the constructor's clamping
     * is not applied.
     */
    internal object Factory : WrappingFactory<CoreSymbolReferenceProperties, SymbolReferenceProperties>(
        creator = ::SymbolReferenceProperties
    )
}
