package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreAnnotationSublayer
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A sublayer of an [AnnotationLayer].
 */
public class AnnotationSublayer(internal val coreAnnotationSublayer: CoreAnnotationSublayer, addToCache: Boolean) : LayerContent by LayerContentImpl(coreAnnotationSublayer) {

    /**
     * Registers this wrapper against its core sublayer so later lookups through Factory return
     * this instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreAnnotationSublayer, this)
        }
    }

    /**
     * Gets the definition expression of the annotation sublayer, which filters which
     * underlying features will be displayed in the original sublayer.
     */
    public val definitionExpression: String
        get() {
            return coreAnnotationSublayer.definitionExpression
        }

    /** Returns the maximum scale of the sublayer, or null when it is not positive or is NaN. */
    public val maxScale: Double?
        get() {
            // Zero, negative and NaN scales all become null, so callers only ever see a positive
            // value. NaN needs its own isNaN check because an ordinary comparison with 0.0 never
            // matches NaN. For example, 0.0 gives null and 5000.0 gives 5000.0.
            return if (coreAnnotationSublayer.maxScale.lte(0.0) || coreAnnotationSublayer.maxScale.isNaN()) {
                null
            } else {
                coreAnnotationSublayer.maxScale
            }
        }

    /** Returns the minimum scale of the sublayer, or null when it is not positive or is NaN. */
    public val minScale: Double?
        get() {
            // Same rule as maxScale: values that are not positive, and NaN, become null.
            return if (coreAnnotationSublayer.minScale.lte(0.0) || coreAnnotationSublayer.minScale.isNaN()) {
                null
            } else {
                coreAnnotationSublayer.minScale
            }
        }

    /**
     * Returns the opacity of the sublayer.
     */
    public val opacity: Float
        get() = coreAnnotationSublayer.opacity

    /**
     * Returns a boolean value indicating whether symbols for this sublayer will scale with the map.
     */
    public val scaleSymbols: Boolean
        get() = coreAnnotationSublayer.scaleSymbols

    /**
     * Returns the sublayer ID.
     */
    public val sublayerId: Long
        get() = coreAnnotationSublayer.sublayerId

    public object Factory : WrapperCachingFactory<CoreAnnotationSublayer, AnnotationSublayer>(::AnnotationSublayer)
}
