package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreColorRamp
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * ColorRamp definitions are a set of colors used to represent data values more easily viewed in a user
 * interface, such as a color bar, grid, or chart.
 */
public class ColorRamp internal constructor(coreColorRamp: CoreColorRamp) {

    /** @suppress */
    internal val coreColorRamp: CoreColorRamp = coreColorRamp

    /**
     * Instances come only from this factory or from wrapping an existing core ramp, because the
     * constructor is internal.
     */
    public companion object {
        /**
         * Creates a preset color ramp of the given size.
         *
         * @param type The type of color ramp
         * @param size The size of the color ramp (in number of colors)
         */
        public fun create(type: PresetColorRampType, size: Long): ColorRamp? {
            // The return type stays nullable, so callers must handle a missing ramp. Size is a
            // count of colors, given as a Long.
            return Factory.convertToPublic(
                CoreColorRamp.createWithPresetColorRampTypeAndSize(type.corePresetColorRampType, size)
            )
        }
    }

    /** @suppress */
    internal object Factory: WrappingFactory<CoreColorRamp, ColorRamp>(::ColorRamp)
}
